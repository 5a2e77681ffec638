/*
 * Panel fragment whose single seek bar controls a value of the graffiti view. onCreateView fetches
 * the GraffitiImageView from the hosting activity, puts the adjust string on the layout's
 * input_text view and hands bar changes to a BlurSeekListener that holds this fragment.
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
 * Reuses the text_add layout with a new title; its seek bar starts at the graffiti view's
 * blurRadius.
 */
public class AdjustFragment extends Fragment {

    public static final String TAG = "AdjustFragment";
    /**
     * Package-private so that listener classes in this package can read it.
     */
    GraffitiImageView graffitiView;
    DiscreteSeekBar seekBar;
    private TextView label;
    private View root;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a WallpaperCustomActivity, or this cast throws ClassCastException.
        graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
        root = inflater.inflate(R.layout.text_add, null);
        seekBar = (DiscreteSeekBar) root.findViewById(R.id.adjust_seek_bar);
        label = (TextView) root.findViewById(R.id.input_text);
        label.setText(R.string.adjust);
        // Must run before the listener is attached so the listener does not receive this initial
        // value.
        seekBar.setProgress(graffitiView.blurRadius);
        seekBar.setOnProgressChangeListener(new BlurSeekListener(this));
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
