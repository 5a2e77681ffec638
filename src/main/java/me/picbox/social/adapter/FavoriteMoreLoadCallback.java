/*
 * Handles a further page of favorites requested by onLoadMore: appends it and drops the loading
 * footer, or marks the footer as having no more items.
 */
package me.picbox.social.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.R;
import me.picbox.social.model.Favorite;

class FavoriteMoreLoadCallback implements FunctionCallback<List<Object>> {
    final UserFavoriteListAdapter adapter;

    FavoriteMoreLoadCallback(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * page advances when the call succeeds, even if it returns nothing.
     */
    public void handleMoreFavorites(List<Object> objects, ParseException e) {
        adapter.loading = false;
        // An exception leaves page and the footer unchanged.
        if (e != null) {
            return;
        }
        // Example: the first load sets page 1, onLoadMore requests 2, and success here makes page
        // 2.
        adapter.page += 1;
        if (objects != null && objects.size() > 0) {
            Gson gson = new Gson();
            String favoritesString = gson.toJson(objects);
            List<Favorite> favorites = gson.fromJson(favoritesString, new FavoriteListPageTypeToken(this).getType());
            adapter.addFavorites(favorites);
            adapter.notifyDataSetChanged();
            // Removing the footer after appending lets the next onLoadMore add it again.
            adapter.removeFooterType(adapter.footerViewType);
        } else {
            // An empty or null page keeps the footer but swaps its progress bar for the no-more
            // text.
            if (adapter.footerView != null) {
                adapter.footerView.findViewById(R.id.loadMoreProgressBar).setVisibility(View.INVISIBLE);
                adapter.footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void done(List<Object> objects, ParseException e) {
        handleMoreFavorites(objects, e);
    }
}
