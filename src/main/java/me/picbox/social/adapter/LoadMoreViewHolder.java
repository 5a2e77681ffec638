/*
 * Wraps the loading footer view that is added as a default footer row while the next page is
 * fetched.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    final PagerListAdapter adapter;

    LoadMoreViewHolder(PagerListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
