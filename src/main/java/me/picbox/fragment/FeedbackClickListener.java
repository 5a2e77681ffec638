/*
 * Click handler for the about screen: each click passes the fragment's host activity, cast to
 * BaseActivity, to FeedbackFragment.start.
 */
package me.picbox.fragment;

import android.view.View;

import me.picbox.activity.BaseActivity;

/**
 * Opens the feedback form from the about screen.
 */
class FeedbackClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    FeedbackClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedbackFragment.start((BaseActivity) fragment.getActivity());
    }
}
