package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Caches no views, so bindItemHolder looks them up on every bind.
 */
class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryListAdapter adapter;
        CategoryViewHolder(CategoryListAdapter categoryListAdapter, View v) {
            super(v);
            adapter = categoryListAdapter;
        }
    }
