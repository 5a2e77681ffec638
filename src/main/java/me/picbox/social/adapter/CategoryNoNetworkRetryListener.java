/*
 * Retry button handler for the category list's no-network view. A click calls onRetry, which
 * restarts a non-silent category load.
 */
package me.picbox.social.adapter;

import android.view.View;

class CategoryNoNetworkRetryListener implements View.OnClickListener {
        final CategoryListAdapter adapter;

        CategoryNoNetworkRetryListener(CategoryListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onRetry();
        }
    }
