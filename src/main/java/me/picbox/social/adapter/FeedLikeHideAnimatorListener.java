/*
 * Hides both like-state views once an animation ends, so the like overlay goes away after it has
 * played.
 */
package me.picbox.social.adapter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class FeedLikeHideAnimatorListener extends AnimatorListenerAdapter {
    final FeedlistAdapter adapter;
    final FeedlistAdapter$FeedListViewHolder holder;

    FeedLikeHideAnimatorListener(FeedlistAdapter adapter, FeedlistAdapter$FeedListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden views also stop taking up layout space.
        holder.stateLikeView.setVisibility(View.GONE);
        holder.stateLikeImageView.setVisibility(View.GONE);
    }
}
