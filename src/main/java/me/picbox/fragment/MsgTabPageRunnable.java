/*
 * Clears one MsgTabFragment tab's badge text when run; it is posted with a delay so the badge
 * stays visible briefly after selection.
 */
package me.picbox.fragment;

class MsgTabPageRunnable implements Runnable {
    final MsgTabFragment holder;
    final int position;
    MsgTabPageRunnable(MsgTabFragment holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        holder.setBadge(position, null);
    }
}
