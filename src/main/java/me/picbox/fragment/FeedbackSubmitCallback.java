/*
 * Completes a feedback submission. It always dismisses the progress dialog first. If the fragment
 * is still attached, it shows the save error message, or on success shows a toast and finishes the
 * activity.
 */
package me.picbox.fragment;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.R;

class FeedbackSubmitCallback implements SaveCallback {
    final FeedbackFragment feedbackFragment;
    final com.afollestad.materialdialogs.MaterialDialog progressDialog;
    FeedbackSubmitCallback(FeedbackFragment feedbackFragment, com.afollestad.materialdialogs.MaterialDialog progressDialog) {
        this.feedbackFragment = feedbackFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void done(ParseException e) {
        progressDialog.dismiss();
        // Without an attached activity there is no context for toasts or finish(), so nothing more
        // happens.
        if (feedbackFragment.getActivity() == null) {
            return;
        }
        if (e != null) {
            Toast.makeText(feedbackFragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(feedbackFragment.getContext(), R.string.send_comment_success, Toast.LENGTH_SHORT).show();
        feedbackFragment.getActivity().finish();
    }
}
