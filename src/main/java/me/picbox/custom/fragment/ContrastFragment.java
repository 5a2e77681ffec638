/*
 * Builds the contrast panel from the shared fragment_seek layout and shows the graffiti view's
 * contrast factor as a slider position. ContrastSeekListener converts the position back into a
 * factor when the user releases the bar.
 */
package me.picbox.custom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Seek-bar panel for graffitiView.contrast, shown on a -50..50 scale. The image is re-rendered
 * after each change.
 */
public class ContrastFragment extends Fragment {
  public static final String TAG = "AdjustFragment";
  GraffitiImageView graffitiView;
  private TextView label;
  private View root;
  private DiscreteSeekBar seekBar;

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
    this.root = inflater.inflate(R.layout.fragment_seek, null);
    this.seekBar = (DiscreteSeekBar) this.root.findViewById(R.id.seekbar);
    this.label = (TextView) this.root.findViewById(R.id.label);
    this.label.setText(R.string.adjust_contrast);
    // Map the factor range 0..2 onto the seek bar range -50..50
    this.seekBar.setMin(-50);
    this.seekBar.setMax(50);
    // For example a factor of 1.0 gives 0, 1.5 gives 25 and 0.5 gives -25. The int cast truncates
    // toward zero, so 0.99 gives -0.5 and shows as 0.
    this.seekBar.setProgress((int) ((this.graffitiView.contrast * 50.0f) - 50.0f));
    this.seekBar.setOnProgressChangeListener(new ContrastSeekListener(this));
    return this.root;
  }
}
