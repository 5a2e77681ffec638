/*
 * Action on the empty favorite view: starts MainActivity with the CUR_FRAGMENT extra set to 1,
 * using the adapter's context to launch it.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.MainActivity;

class OpenMainFragmentListener implements View.OnClickListener {
    final UserFavoriteListAdapter adapter;

    OpenMainFragmentListener(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), MainActivity.class);
        intent.putExtra("CUR_FRAGMENT", 1);
        adapter.getContext().startActivity(intent);
    }
}
