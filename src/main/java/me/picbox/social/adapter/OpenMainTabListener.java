/*
 * Starts MainActivity with cur_select set to the rb_user id, then plays the show_up and hide_left
 * transition. The adapter's context must be a BaseActivity, or the cast throws after the activity
 * has been started.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.MainActivity;

class OpenMainTabListener implements View.OnClickListener {

    final UserFansListAdapter adapter;

    OpenMainTabListener(final UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), MainActivity.class);
        intent.putExtra("cur_select", R.id.rb_user);
        adapter.getContext().startActivity(intent);
        ((BaseActivity)adapter.getContext()).overridePendingTransition(R.anim.show_up, R.anim.hide_left);
    }
}
