/*
 * Holds one menu row's icon and title, found once in the constructor so that binding does not
 * search the row again.
 */
package me.picbox.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.picbox.R;

public class MenuViewHolder extends RecyclerView.ViewHolder {
  ImageView icon;
  TextView title;

  public MenuViewHolder(View itemView) {
    super(itemView);
    this.icon = ((ImageView)itemView.findViewById(R.id.icon));
    this.title = ((TextView)itemView.findViewById(R.id.title));
  }
}
