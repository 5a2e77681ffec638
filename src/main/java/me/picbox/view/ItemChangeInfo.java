/*
 * Mutable record pairing a RecyclerView ViewHolder with its start point (fromX, fromY) and end
 * point (toX, toY).
 */
package me.picbox.view;

import android.support.v7.widget.RecyclerView;

class ItemChangeInfo {
    public RecyclerView.ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    ItemChangeInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
