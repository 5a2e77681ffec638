/*
 * Sets the favorite button's selected state from the feed's isRaise flag when an animation begins,
 * so the button shows the current state from the animation's first frame.
 */
package me.picbox.social.adapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import me.picbox.social.model.Feed;

class FeedFavoriteStartListener extends AnimatorListenerAdapter {

    final FeedlistAdapter adapter;
    final FeedlistAdapter$FeedListViewHolder holder;
    final Feed feed;

    FeedFavoriteStartListener(FeedlistAdapter adapter, FeedlistAdapter$FeedListViewHolder holder, Feed feed) {
        this.adapter = adapter;
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        holder.favoriteBtn.setSelected(feed.isRaise);
    }
}
