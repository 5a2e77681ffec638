/*
 * Handles the end of saving a new comment. On success it puts the comment at the top of the
 * FeedCommentFragment adapter, updates the fragment's counters and stores them as the activity
 * result for the caller.
 */
package me.picbox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.AppConfig;
import me.picbox.social.model.Comment;

class CommentSaveCallback implements SaveCallback {
    final FeedCommentFragment feedCommentFragment;
    final Comment comment;

    CommentSaveCallback(FeedCommentFragment feedCommentFragment, Comment comment) {
        this.feedCommentFragment = feedCommentFragment;
        this.comment = comment;
    }

    @Override
    public void done(ParseException e) {
        // Failures are logged only in debug builds and are otherwise dropped, so the list stays
        // unchanged.
        if (e != null && AppConfig.DebugFlags) {
            Log.e("wallpaper", e.getMessage(), e);
        }
        if (e != null) {
            return;
        }
        feedCommentFragment.adapter.addComment(0, comment);
        feedCommentFragment.isRefreshing = true;
        // Adds one per successful save, so a value of 0 becomes 1 and is reported as
        // sendCommentNumber.
        feedCommentFragment.pendingScrollPosition++;

        Intent intent = new Intent();
        intent.putExtra("isSendComment", feedCommentFragment.isRefreshing);
        intent.putExtra("sendCommentNumber", feedCommentFragment.pendingScrollPosition);
        // The fragment may be detached when the save finishes, so the result is set only while an
        // activity is attached.
        Activity activity = feedCommentFragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
