/*
 * Shows a color wheel with an attached opacity bar and saturation/value bar, and hands each color
 * change to a listener supplied by its creator. The listener must be set through setColorListener
 * before the view is created, because onCreateView reads it only once. OpenColorListener does this
 * right after construction.
 */
package me.picbox.custom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;

public class ColorPickerFragment extends Fragment {
  public static final String TAG = "ColorFragment";
  private GraffitiImageView graffitiView;
  private ColorPicker.OnColorChangedListener colorListener;

  public void setColorListener(ColorPicker.OnColorChangedListener colorListener) {
    this.colorListener = colorListener;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
    View layout = inflater.inflate(R.layout.fragment_color_picker, null);
    ColorPicker picker = (ColorPicker) layout.findViewById(R.id.picker);
    OpacityBar opacityBar = (OpacityBar) layout.findViewById(R.id.opacitybar);
    SVBar svBar = (SVBar) layout.findViewById(R.id.svbar);
    // Both bars are attached to the wheel, so adjusting either one changes the color the picker
    // reports.
    picker.addOpacityBar(opacityBar);
    picker.addSVBar(svBar);
    picker.setOnColorChangedListener(this.colorListener);
    return layout;
  }
}
