/*
 * Empty-view action that uses the adapter's context to start MainActivity with the CUR_FRAGMENT
 * extra set to 1.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.MainActivity;

class OpenHomeListener implements View.OnClickListener {

    final LocalImageGridAdapter adapter;

    OpenHomeListener(LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.getContext(), MainActivity.class);
        intent.putExtra("CUR_FRAGMENT", 1);
        adapter.getContext().startActivity(intent);
    }
}
