/*
 * bindUser attaches a User and shows its isFollow. A click then logs in, asks before unfollowing,
 * or saves a new Follow. setFollowed updates the selected state, text and colour, and also the
 * User object itself. refreshState asks Parse how many Follow rows link the current user to this
 * one, and sends the result as the follow broadcast instead of showing it directly. While
 * attached, each button's FollowReceiver listens for that broadcast.
 */
package me.picbox.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.parse.CountCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import me.picbox.R;
import me.picbox.social.model.User;
import me.picbox.utils.ThemeUtils;

/**
 * Follow / unfollow toggle for one user. Following saves a Follow object; unfollowing asks first
 * and calls the "unfollow" cloud function. Every button showing the same user is kept in step
 * through the "intent_action_follow" broadcast.
 */
public class FollowBtn extends TextView {

    /**
     * The broadcast carries the extras "userId" and a boolean "follow".
     */
    public static final String ACTION_FOLLOW = "intent_action_follow";

    User user;
    private Context context;
    private int notFollowColor;
    /**
     * There is one receiver per button, registered only while the button is attached.
     */
    private final FollowReceiver receiver = new FollowReceiver(this);

    public FollowBtn(Context context) {
        this(context, null);
    }

    public FollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        notFollowColor = ThemeUtils.getThemeColor(context, R.attr.colorAccent);
        setOnClickListener(new FollowClickListener(this));
    }

    /**
     * The context given here replaces the constructor's and is used for login and for the dialog.
     */
    public void bindUser(Context context, User user) {
        this.context = context;
        this.user = user;
        setFollowed(user.isFollow);
    }

    public void setNotFollowColor(int color) {
        notFollowColor = color;
        setFollowed(user != null && user.isFollow);
    }

    void setFollowed(boolean followed) {
        if (user != null) {
            // The state is written into the User object, so anything else holding that object sees
            // it.
            user.isFollow = followed;
        }
        setSelected(followed);
        setText(followed ? R.string.follow_btn_followed : R.string.follow_btn_follow);
        // Followed uses the fixed colour resource; not followed uses the theme accent, or the
        // colour from setNotFollowColor.
        setTextColor(followed ? getResources().getColor(R.color.follow_btn_followed) : notFollowColor);
    }

    /**
     * Asks the server whether the current user follows this one, shows the answer and tells every
     * other button of the same user.
     */
    void refreshState() {
        if (user == null || ParseUser.getCurrentUser() == null) {
            return;
        }
        final String userId = user.objectId;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Follow");
        // This counts Follow rows whose user is the current user and whose follow is this user;
        // more than zero means followed.
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.whereEqualTo("follow", ParseObject.createWithoutData("_User", userId));
        query.countInBackground(new CountCallback() {
            @Override
            public void done(int count, ParseException e) {
                // On error nothing is sent, and the button keeps its current state.
                if (e == null) {
                    Intent intent = new Intent(ACTION_FOLLOW);
                    intent.putExtra("userId", userId);
                    intent.putExtra("follow", count > 0);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
        });
    }

    void onFollowClick() {
        if (user == null) {
            return;
        }
        if (!User.isLogin()) {
            // The context must be an Activity here, or the cast fails.
            User.login((Activity) context, new LoginCallbackListener(this));
        } else if (user.isFollow) {
            UnfollowDialogBuilder builder = new UnfollowDialogBuilder(context, user);
            builder.setConfirmButton(context.getString(R.string.follow_btn_unfollow), new UnfollowClickListener(this, builder));
            builder.show();
        } else {
            ParseObject follow = new ParseObject("Follow");
            follow.put("follow", ParseObject.createWithoutData("_User", user.objectId));
            follow.saveInBackground(new FollowSaveCallback(this));
            // The button shows as followed at once, before the save completes.
            setFollowed(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so a detached button does not hear
        // updates.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(ACTION_FOLLOW));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
