/*
 * Holds the thumbnail and label views of one filter row so bindHolder can fill them directly;
 * itemView is kept for attaching the row's click listener.
 */
package me.picbox.custom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.picbox.R;

public class LabelViewHolder extends RecyclerView.ViewHolder {
  final LabelAdapter adapter;
  ImageView image;
  View itemView;
  TextView label;

  public LabelViewHolder(LabelAdapter labelAdapter, View view) {
    super(view);
    this.adapter = labelAdapter;
    this.image = (ImageView) view.findViewById(R.id.label_image);
    this.label = (TextView) view.findViewById(R.id.label_text);
    this.itemView = view;
  }
}
