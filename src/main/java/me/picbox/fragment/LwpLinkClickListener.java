/*
 * Opens the URL of the Lwp stored as the clicked view's tag in whichever app handles ACTION_VIEW.
 */
package me.picbox.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import me.picbox.model.Lwp;

class LwpLinkClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    LwpLinkClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Lwp, or the cast throws.
        Lwp lwp = (Lwp) v.getTag();
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(lwp.url));
        // NEW_TASK lets the start work from a non-activity context. If no app can handle the link,
        // the click is ignored.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            homeFragment.context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            //do nothing
        }
    }
}
