package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.R;
import me.picbox.activity.MainActivity;

/**
 * The following stream's action for a user who follows nobody: the home page, which shows authors
 * to follow.
 */
class FeedFindPeopleClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedFindPeopleClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_CUR_SELECT, R.id.pager_fragment_home);
        adapter.getContext().startActivity(intent);
    }
}
