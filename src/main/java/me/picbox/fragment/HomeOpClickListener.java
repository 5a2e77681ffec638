/*
 * On click, starts the intent described by an op's action and URI as a new task from the host
 * fragment. A failure, such as a null URI or no matching activity, is logged under the fragment's
 * tag instead of propagating.
 */
package me.picbox.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import me.picbox.model.OpData;

/**
 * on click listener for home ops.
 */
class HomeOpClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final OpData opData;

    HomeOpClickListener(HomeFragment fragment, OpData opData) {
        this.fragment = fragment;
        this.opData = opData;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intentOp = new Intent(opData.action, Uri.parse(opData.uri));
            intentOp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intentOp);
        } catch (Exception ex) {
            Log.e(HomeFragment.TAG, ex.getMessage(), ex);
        }

    }
}
