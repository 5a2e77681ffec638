package me.picbox.social.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Callback;

/**
 * Picasso callback tied to one holder. onSuccess() starts the scale-in only on API 12 (HONEYCOMB_MR1)
 * and later, and onError() does nothing.
 */
class CategoryImageLoadCallback implements Callback {
        final CategoryListAdapter adapter;
        final RecyclerView.ViewHolder holder;

        CategoryImageLoadCallback(CategoryListAdapter adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onSuccess() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                CategoryListAdapter.requestImageAnimation(adapter, holder);
            }
        }

        @Override
        public void onError() {

        }
    }
