/*
 * Click handler for the about screen: each click passes the fragment's host activity, cast to
 * BaseActivity, to ClauseFragment.show.
 */
package me.picbox.fragment;

import android.view.View;

import me.picbox.activity.BaseActivity;

/**
 * Opens the download terms from the about screen.
 */
class AboutClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    AboutClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClauseFragment.show((BaseActivity) fragment.getActivity());
    }
}
