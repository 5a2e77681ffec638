/*
 * Pairs a view type with a ready-made holder for one header or footer row; the adapter hands back
 * this same holder whenever that type is created, so the row is built once up front.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ExtraItem {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public ExtraItem(final int type, final RecyclerView.ViewHolder holder) {
        this.type = type;
        this.holder = holder;
    }

    public ExtraItem(final int type, final View itemView) {
        this.type = type;
        // A bare view is wrapped in a holder that links back to this item.
        this.holder = new ExtraItemViewHolder(this, itemView);
    }
}
