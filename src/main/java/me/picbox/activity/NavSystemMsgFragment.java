/*
 * Shows the system-message list inside the drawer for users who are not logged in, with its own
 * layout and an optional link back to the drawer listener.
 */
package me.picbox.activity;

import me.picbox.fragment.MsgSystemFragment;
import me.picbox.R;

public class NavSystemMsgFragment extends MsgSystemFragment {

    final DrawerItemClickListener parent;

    /**
     * Android re-creates fragments through a public no-argument constructor, which leaves parent
     * null.
     */
    public NavSystemMsgFragment() {
        this.parent = null;
    }

    NavSystemMsgFragment(DrawerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected int getLayoutId() {
        onVisibilityChanged(false);
        return R.layout.common_list_view;
    }
}
