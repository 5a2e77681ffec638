/*
 * Click handler that asks the owning adapter to retry its load by calling onRetry; the base
 * adapter attaches it to the error view's action text.
 */
package me.picbox.social.adapter;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {
    final HeaderFooterListAdapter adapter;

    EmptyRetryClickListener(HeaderFooterListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
