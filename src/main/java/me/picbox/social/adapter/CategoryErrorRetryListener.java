/*
 * Retry button handler for the category list's load-error view. A click calls the adapter's
 * onRetry, which starts a non-silent category load.
 */
package me.picbox.social.adapter;

import android.view.View;

class CategoryErrorRetryListener implements View.OnClickListener {
        final CategoryListAdapter adapter;
        CategoryErrorRetryListener(CategoryListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onRetry();
        }
    }
