/*
 * Bottom toolbar of the wallpaper editor: a horizontal RecyclerView of tool items, each with a
 * label, an icon and a click listener built in buildItems. The listeners receive this fragment and
 * reach the graffiti view through its package-visible field, which onCreateView fetches from the
 * host activity before the list is built. drawText places a new text overlay centered on the
 * display bitmap and selects it; the keyboard tool uses it to start a new text.
 */
package me.picbox.custom.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.adapter.TextItemAdapter;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.custom.text.TextOverlay;
import me.picbox.custom.text.ToolItem;

public class TextToolFragment extends Fragment {
  GraffitiImageView graffitiView;
  private RecyclerView recycler;

  public TextToolFragment() {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resutCode, Intent data) {
    super.onActivityResult(requestCode, resutCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must run before buildItems, because the listeners read this field when clicked and drawText
    // depends on it.
    this.graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.custom_tool_layout, null);
    this.recycler = (RecyclerView) layout.findViewById(R.id.bottom_list);
    TextItemAdapter mAdapter = new TextItemAdapter(getActivity(), buildItems());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    this.recycler.setLayoutManager(layoutManager);
    this.recycler.setHasFixedSize(true);
    this.recycler.setAdapter(mAdapter);
    return layout;
  }

  /**
   * Items appear in insertion order: keyboard, effect, blur, saturation, brightness, contrast.
   * Every listener first checks that the activity has an image. The keyboard listener then adds
   * text, and each of the others opens its panel in edit_panel.
   */
  public List<ToolItem> buildItems() {
    List<ToolItem> list = new LinkedList<>();

    ToolItem item = new ToolItem();
    item.label = getString(R.string.tool_keyboard);
    item.icon = R.drawable.vc_14;
    item.clickListener = new KeyboardInputListener(this);
    list.add(item);

    item = new ToolItem();
    item.label = getString(R.string.tool_effect);
    item.icon = R.drawable.vc_2;
    item.clickListener = new EffectOpenListener(this);
    list.add(item);

    item = new ToolItem();
    item.label = getString(R.string.adjust_blur);
    item.icon = R.drawable.ic_blur_linear_white_24dp;
    item.clickListener = new BlurOpenListener(this);
    list.add(item);

    item = new ToolItem();
    item.label = getString(R.string.adjust_saturation);
    item.icon = R.drawable.ic_invert_colors_white_24dp;
    item.clickListener = new SaturationOpenListener(this);
    list.add(item);

    item = new ToolItem();
    item.label = getString(R.string.adjust_brightness);
    item.icon = R.drawable.ic_brightness_7_white_24dp;
    item.clickListener = new BrightOpenListener(this);
    list.add(item);

    item = new ToolItem();
    item.label = getString(R.string.adjust_contrast);
    item.icon = R.drawable.ic_brightness_4_white_24dp;
    item.clickListener = new ContrastOpenListener(this);
    list.add(item);

    return list;
  }

  /**
   * Content may be null, as the keyboard tool passes it. measureLayout receives the paint, content
   * and display size, and its result is used as width at index 0 and height at index 1.
   */
  final void drawText(String content, Paint paint) {
    // With no view or no display bitmap, nothing is added.
    if (this.graffitiView == null || this.graffitiView.getDisplayBitmap() == null) {
      return;
    }
    TextOverlay overlay = new TextOverlay(this.graffitiView);
    // The display size also forms the source rect passed to init.
    int w = this.graffitiView.getDisplayBitmap().getDisplayWidth();
    int h = this.graffitiView.getDisplayBitmap().getDisplayHeight();
    Rect sourceRect = new Rect(0, 0, w, h);
    int[] textSize = overlay.measureLayout(paint, content, w, h);
    // Center the text on the image
    int left = (w - textSize[0]) / 2;
    int top = (h - textSize[1]) / 2;
    // Example: a 1080x1920 display and a 400x100 text block give left 340 and top 910, so the rect
    // runs from 340,910 to 740,1010. Integer division drops an odd half pixel, and a block wider
    // than the display gives a negative left.
    RectF textRect = new RectF((float) left, (float) top, (float) (left + textSize[0]), (float) (top + textSize[1]));
    // init receives the unrotated matrix together with both rects. The overlay is then added to
    // the view and selected, in that order.
    overlay.init(this.graffitiView.getUnrotatedMatrix(), sourceRect, textRect);
    this.graffitiView.addText(overlay);
    this.graffitiView.selectText(overlay);
  }
}
