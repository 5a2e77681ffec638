/*
 * Backs a RecyclerView menu of four fixed entries, under a blank spacer header added in the
 * constructor. loadMenuItems fills the list, refreshes and switches the footer mode.
 * bindItemHolder stores each row's position as its tag, and onClick uses that tag to pick the
 * action. Profile and favourites first go through ensureLoggedIn.
 */
package me.picbox.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.PicturePickActivity;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.UserDownloadFragment;
import me.picbox.fragment.UserFavoriteFragment;
import me.picbox.fragment.UserStateFragment;
import me.picbox.social.adapter.ExtraItem;
import me.picbox.social.adapter.HeaderFooterListAdapter;
import me.picbox.social.model.User;

public class UserMenuAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {
  private List<UserMenuItem> items;

  public UserMenuAdapter(Context context) {
    super(context);

    View view = new View(getContext());
    // The spacer matches its parent's width, and its height comes from space_header.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.space_header);
    view.setLayoutParams(layoutParams);
    addHeaderItem(new ExtraItem(headerViewType, view));
  }

  /**
   * Only a false argument triggers a reload, in loading mode. With true, the call does nothing.
   */
  public void reloadFooter(boolean showFooter) {
    if (!showFooter) {
      setMode(MODE_LOADING);
      loadMenuItems();
    }
  }

  @Override
  public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_menu_item, parent, false);
    return new MenuViewHolder(view);
  }

  @Override
  public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
    MenuViewHolder viewHolder = (MenuViewHolder) holder;
    // onClick reads the position back from the tag, so it must match the case numbers there: 0
    // profile, 1 favourites, 2 downloads, 3 settings.
    viewHolder.itemView.setTag(position);
    viewHolder.itemView.setOnClickListener(this);
    viewHolder.icon.setImageResource(items.get(position).iconRes);
    viewHolder.title.setText(getContext().getResources().getText(items.get(position).titleRes));
  }

  @Override
  public void onRetry() {
    reloadFooter(false);
  }

  @Override
  public void onLoadMore() {
  }

  /**
   * The order in which items are added defines the positions that onClick switches on. Reordering
   * them changes what each row opens.
   */
  public void loadMenuItems() {
    List<UserMenuItem> tmpList = new ArrayList<>();
    tmpList.add(new UserMenuItem(this, R.string.user_profile, R.drawable.ic_user_index));
    tmpList.add(new UserMenuItem(this, R.string.user_favorite, R.drawable.ic_user_like));
    tmpList.add(new UserMenuItem(this, R.string.user_download, R.drawable.ic_user_download));
    tmpList.add(new UserMenuItem(this, R.string.setting, R.drawable.ic_user_options));
    this.items = tmpList;

    notifyDataSetChanged();

    if ((this.items == null) || (this.items.isEmpty()))
      setMode(MODE_EMPTY);
    else
      setMode(MODE_NORMAL);
  }

  /**
   * If the user is not logged in, it starts the login and returns false, so the click does nothing
   * now. LoginCallback does not repeat the click afterwards. The context must be a BaseActivity.
   */
  public boolean ensureLoggedIn() {
    if (!BaseApplication.getInstance().isLogin())
    {
      User.login((BaseActivity) getContext(), new LoginCallback(this));

      return false;
    }

    return true;
  }

  @Override
  public int getDataCount()
  {
    // Returns 0 until loadMenuItems has run.
    return this.items == null ? 0 : this.items.size();
  }

  @Override
  public void onClick(View view) {
    switch ((Integer) view.getTag()) {
      case 0:
        if (ensureLoggedIn())
          UserStateFragment.start(getContext(), ParseUser.getCurrentUser().getObjectId());
        break;
      case 1:
        if (ensureLoggedIn())
          UserFavoriteFragment.start(getContext());
        break;
      case 2:
        UserDownloadFragment.start(getContext());
        break;
      case 3:
        Intent intent = new Intent(getContext(), PicturePickActivity.class);
        // Opens the picture picker with 3 under "extra_pick_is_photos".
        intent.putExtra("extra_pick_is_photos", 3);
        getContext().startActivity(intent);
        break;

    }
  }
}
