/*
 * Ends a Parse report save: an error message is shown and the screen stays open, while success
 * shows a confirmation and finishes the activity.
 */
package me.picbox.fragment;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.R;

class ReportDoneCallback implements SaveCallback {
    final ReportFragment fragment;

    ReportDoneCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException parseException) {
        // Any exception thrown while showing the toast or finishing is caught here, and then
        // nothing further happens.
        try {
            if (parseException != null) {
                Toast.makeText(fragment.getContext(), parseException.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(fragment.getContext(), R.string.msg_submit_successfully, Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        } catch (Exception e) {
        }
    }
}
