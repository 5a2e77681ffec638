/*
 * Holds the adapter's footer view, which the list shows as its single full-size item in error
 * mode, plus a reference to the adapter.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterListAdapter adapter;

    FooterViewHolder(HeaderFooterListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
