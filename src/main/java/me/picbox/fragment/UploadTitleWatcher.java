/*
 * Checks the upload text length as it is typed: it updates the counter, sets
 * UploadFragment.isUploading to whether the text is over the limit, recolours the counter and the
 * field, and shows or hides an error label.
 */
package me.picbox.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.afollestad.materialdialogs.util.DialogUtils;

import me.picbox.R;

class UploadTitleWatcher implements TextWatcher {
    final UploadFragment fragment;

    UploadTitleWatcher(UploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        int length = string.length();
        // The cap is 140 characters: 140 is allowed, while 141 sets the flag and shows "141/140"
        // in red.
        fragment.uploadMinMaxTitle.setText(length + "/140");
        fragment.isUploading = length > 140;
        int colorOnline = fragment.isUploading ?
                fragment.getResources().getColor(R.color.red) :
                fragment.getResources().getColor(R.color.text_primary_light);
        int colorTip = fragment.isUploading ?
                fragment.getResources().getColor(R.color.red) :
                DialogUtils.resolveColor(fragment.getContext(), R.attr.colorAccent);
        fragment.uploadMinMaxTitle.setTextColor(colorOnline);
        MDTintHelper.setTint(fragment.feelingsEditText, colorTip);
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift as the
        // error shows and hides.
        fragment.uploadErrorTitle.setVisibility(fragment.isUploading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
}
