/*
 * Runs when a Parse logout completes, whether or not an error is reported: it opens MainActivity,
 * finishes the current activity and shows a logout message.
 */
package me.picbox.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.parse.LogOutCallback;
import com.parse.ParseException;

import me.picbox.R;
import me.picbox.activity.MainActivity;

class UserInfoLogoutCallback implements LogOutCallback {
    final UserInfoUpdateFragment fragment;

    UserInfoLogoutCallback(UserInfoUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        // MainActivity is started before this activity finishes, so the user lands there.
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
        Toast.makeText(fragment.getContext(), R.string.msg_logout_successfully, Toast.LENGTH_LONG).show();
    }
}
