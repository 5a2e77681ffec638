/*
 * Wraps the adapter's inflated footer view so onLoadMore can hand it to addDefaultFooter while a
 * further page loads.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FavoriteFooterViewHolder extends RecyclerView.ViewHolder {
    final UserFavoriteListAdapter adapter;

    FavoriteFooterViewHolder(UserFavoriteListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
