/*
 * Retry button handler for the no-network view of a user's wallpaper list. A click calls onRetry,
 * which reloads the first page.
 */
package me.picbox.social.adapter;

import android.view.View;

class UserWallpaperNoNetworkRetryListener implements View.OnClickListener {
        final UserWallpaperListAdapter adapter;

        UserWallpaperNoNetworkRetryListener(UserWallpaperListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onRetry();
        }
    }
