/*
 * Horizontal list adapter for the filter picker, with one row per label resource id. Each row
 * shows a thumbnail of the source image and the label text. Row position doubles as the filter
 * index, both in the thumbnail's config and in the click listener that applies it to the graffiti
 * view.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.custom.CustomTransformation;
import me.picbox.custom.text.TextConfig;
import me.picbox.utils.DisplayUtils;

public class LabelAdapter extends RecyclerView.Adapter {
  final LabelPickerFragment owner;

  private Context context;
  private int[] labelIds;

  public LabelAdapter(LabelPickerFragment labelPickerFragment, Context context, int[] labelIds) {
    this.owner = labelPickerFragment;
    this.context = context;
    this.labelIds = labelIds;
  }

  @Override
  public int getItemCount() {
    // A null id array gives an empty list rather than failing.
    return this.labelIds == null ? 0 : this.labelIds.length;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    return createHolder(parent, type);
  }

  public LabelViewHolder createHolder(ViewGroup parent, int type) {
    return new LabelViewHolder(this, View.inflate(this.context, R.layout.item_label, null));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    bindHolder((LabelViewHolder) vh, position);
  }

  public void bindHolder(LabelViewHolder h, int position) {
    TextConfig config = new TextConfig();
    // A fresh config for each row; filter carries the row position into the preview request.
    config.filter = position;
    // Loads the owner's imageUri at high priority, resized to the bottom-bar image dimensions and
    // center-cropped. The config's JSON goes to CustomTransformation, so each row's thumbnail is
    // built with that row's filter index.
    BaseApplication.getInstance().getPicasso().load(this.owner.imageUri).priority(Picasso.Priority.HIGH).resizeDimen(R.dimen.bottom_image_width, R.dimen.bottom_image_height).transform(new CustomTransformation(config.toJson())).centerCrop().into(h.image);
    h.label.setTextSize(DisplayUtils.convertSize(this.context, 30.0f));
    h.label.setText(getLabel(position));
    // The listener captures this position, so a click applies the same filter index that the
    // thumbnail was built with.
    h.itemView.setOnClickListener(new LabelClickListener(this, position));
  }

  public String getLabel(int position) {
    String result = null;
    try {
      // Any failure, such as a position past the array, leaves the result null and the row shows
      // no label.
      result = this.context.getText(this.labelIds[position]).toString();
    } catch (Exception e) {
    }
    return result;
  }
}
