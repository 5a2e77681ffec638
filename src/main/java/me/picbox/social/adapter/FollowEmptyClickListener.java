/*
 * Empty-view action for the follow list: opens MainActivity with cur_select set to
 * R.id.flb_item_user.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.MainActivity;

class FollowEmptyClickListener implements View.OnClickListener {
    final UserFollowListAdapter adapter;

    FollowEmptyClickListener(UserFollowListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MainActivity.class);
        intent.putExtra("cur_select", R.id.flb_item_user);
        // The following cast requires adapter.context to be a BaseActivity, and the transition is
        // applied right after startActivity.
        adapter.context.startActivity(intent);
        ((BaseActivity) adapter.context).overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
