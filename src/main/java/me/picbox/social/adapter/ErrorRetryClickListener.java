/*
 * Click handler that calls the owning adapter's onRetry; the base adapter attaches it to the
 * action text of the empty-state view.
 */
package me.picbox.social.adapter;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final HeaderFooterListAdapter adapter;

    ErrorRetryClickListener(HeaderFooterListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
