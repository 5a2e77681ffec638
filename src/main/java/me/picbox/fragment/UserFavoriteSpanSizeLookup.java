/*
 * Tells the GridLayoutManager how wide each row of the UserFavoriteFragment grid is, asking the
 * UserFavoriteListAdapter whether a position holds data.
 */
package me.picbox.fragment;

import android.support.v7.widget.GridLayoutManager;

import me.picbox.social.adapter.UserFavoriteListAdapter;

class UserFavoriteSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final UserFavoriteFragment fragment;
    final UserFavoriteListAdapter adapter;
    final GridLayoutManager layoutManager;

    UserFavoriteSpanSizeLookup(UserFavoriteFragment fragment, UserFavoriteListAdapter adapter, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    // content items take one span, all other rows the full width
    @Override
    public int getSpanSize(int position) {
        // The full width is read on each call, so with 3 columns a non-data row gets 3, and a
        // later change to the span count is followed.
        return adapter.isDataPosition(position) ? 1 : layoutManager.getSpanCount();
    }
}
