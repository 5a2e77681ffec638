package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Caches no views, so bindItemHolder looks them up on every bind.
 */
class DailyViewHolder extends RecyclerView.ViewHolder {
        final DailyListAdapter adapter;
        DailyViewHolder(DailyListAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
        }
    }
