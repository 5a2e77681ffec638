/*
 * Saturation slider panel. On view creation it takes the activity's GraffitiImageView, labels the
 * panel and sets the slider range. It then starts the slider at the view's current saturation and
 * attaches AdjustSeekBarListener.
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
 * Saturation slider. Progress runs from -50 to 50 and maps to saturation by progress = saturation
 * * 50 - 50.
 */
public class SaturationFragment extends Fragment {
    public static final String TAG = "AdjustFragment";

    GraffitiImageView graffitiView;
    private DiscreteSeekBar seekBar;
    private TextView valueLabel;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity's GraffitiImageView must already exist, since its saturation seeds the
        // slider.
        graffitiView = ((WallpaperCustomActivity)getActivity()).getGraffitiView();

        rootView = inflater.inflate(R.layout.inc_text_alpha, null);

        seekBar = (DiscreteSeekBar)rootView.findViewById(R.id.adjustSeekBar);
        valueLabel = (TextView)rootView.findViewById(R.id.valueLabel);


        valueLabel.setText(R.string.text_alpha);
        // Examples: saturation 1.0 gives progress 0, saturation 2.0 gives 50, and saturation 0
        // gives -50.
        seekBar.setMin(-50);
        seekBar.setMax(50);
        // The cast truncates toward zero: saturation 0.99 gives -0.5 and so 0, and 1.5 gives 25.
        seekBar.setProgress((int)(graffitiView.saturation * 50 - 50));
        // The listener is attached after setProgress, so the starting value is never delivered to
        // it.
        seekBar.setOnProgressChangeListener(new AdjustSeekBarListener(this));

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
