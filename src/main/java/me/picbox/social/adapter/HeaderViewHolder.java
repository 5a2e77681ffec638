/*
 * Holds the adapter's header view, which the list shows as its single full-size item in loading
 * mode, plus a reference back to the adapter.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterListAdapter adapter;

    HeaderViewHolder(HeaderFooterListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
