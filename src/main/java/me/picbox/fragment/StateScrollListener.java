/*
 * Pauses Picasso image loads while the StateContentFragment list moves and resumes them when it
 * rests, using the adapter's toString() as the tag.
 */
package me.picbox.fragment;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

class StateScrollListener extends RecyclerView.OnScrollListener {
    final StateContentFragment fragment;

    StateScrollListener(StateContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling both count as moving; only the idle state resumes loading.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Picasso.with(fragment.getContext()).resumeTag(fragment.adapter.toString());
        } else {
            Picasso.with(fragment.getContext()).pauseTag(fragment.adapter.toString());
        }
    }
}
