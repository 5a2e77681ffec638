/*
 * Live length check for the feedback text. After each change it shows the count out of 200. Past
 * 200 characters it sets the fragment's isSubmitting flag and turns the counter and the edit-text
 * tint red. Otherwise the counter is blue grey and the tint uses the theme accent.
 */
package me.picbox.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import me.picbox.R;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackFragment feedbackFragment;

    FeedbackTextWatcher(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int nowMax = s.toString().length();
        feedbackFragment.downloadClauseMinMax.setText(nowMax + "/200");
        // True only above the limit: 200 characters shows 200/200 in normal colours, while 201
        // turns both red.
        feedbackFragment.isSubmitting = nowMax > 200;
        int colorText = feedbackFragment.isSubmitting ? feedbackFragment.getResources().getColor(R.color.md_red_700) :
                feedbackFragment.getResources().getColor(R.color.md_blue_grey_500);

        int editTextBgColor = feedbackFragment.isSubmitting ? feedbackFragment.getResources().getColor(R.color.md_red_700) :
                com.afollestad.materialdialogs.util.DialogUtils.resolveColor(feedbackFragment.getContext(), R.attr.colorAccent);

        feedbackFragment.downloadClauseMinMax.setTextColor(colorText);
        com.afollestad.materialdialogs.internal.MDTintHelper.setTint(feedbackFragment.downloadClauseEditText, editTextBgColor);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
