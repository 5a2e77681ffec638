/*
 * Checks the report text length as it is typed: it updates the counter beside the field, sets
 * ReportFragment.tooLong, and turns both the counter and the field tint red when over the limit.
 */
package me.picbox.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.afollestad.materialdialogs.util.DialogUtils;

import me.picbox.R;

class ReportTextWatcher implements TextWatcher {
    final ReportFragment fragment;

    ReportTextWatcher(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        int length = string.length();
        // The counter shows the length against a cap of 200, for example "57/200".
        fragment.downloadClauseMinMax.setText(length + "/200");
        // Exactly 200 characters is still allowed; 201 sets tooLong.
        fragment.tooLong = length > 200;
        int colorOnline = fragment.tooLong ?
                fragment.getResources().getColor(R.color.red) :
                fragment.getResources().getColor(R.color.text_primary_light);
        // Within the limit the tint comes from the theme's colorAccent attribute, while the
        // counter uses a fixed colour resource.
        int colorTip = fragment.tooLong ?
                fragment.getResources().getColor(R.color.red) :
                DialogUtils.resolveColor(fragment.getContext(), R.attr.colorAccent);
        fragment.downloadClauseMinMax.setTextColor(colorOnline);
        MDTintHelper.setTint(fragment.downloadClauseEditText, colorTip);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
}
