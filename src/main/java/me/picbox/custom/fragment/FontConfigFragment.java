/*
 * Panel fragment with buttons that resize and rotate the text overlay focused in the graffiti
 * view, plus a seek bar for its transparency. onCreateView reads the focused overlay once, binds
 * the views with ButterKnife and only then wires the listeners, because bindListeners dereferences
 * the bound fields. Button clicks come back to onClick here, and bar changes go to a
 * TextOpacitySeekListener holding this fragment. With no focused overlay the buttons do nothing
 * and the bar keeps its default.
 */
package me.picbox.custom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.custom.text.TextOverlay;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FontConfigFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "FontTypesFragment";
    /**
     * Read once per view creation, so a later change of focus is not seen until the view is
     * recreated; null when nothing has focus.
     */
    TextOverlay focusText;
    private GraffitiImageView graffitiView;
    @Bind(R.id.font_scale_max)
    ImageView fontScaleMax;
    @Bind(R.id.font_scale_min)
    ImageView fontScaleMin;
    @Bind(R.id.font_rotation_right)
    ImageView fontRotationRight;
    @Bind(R.id.font_rotation_left)
    ImageView fontRotationLeft;
    @Bind(R.id.opacity_seek_bar)
    DiscreteSeekBar opacitySeekBar;
    @Bind(R.id.reset)
    ImageView reset;

    /**
     * All five buttons share this fragment as their click listener, and onClick tells them apart
     * by view id.
     */
    private void bindListeners() {
        this.fontScaleMax.setOnClickListener(this);
        this.fontScaleMin.setOnClickListener(this);
        this.fontRotationRight.setOnClickListener(this);
        this.fontRotationLeft.setOnClickListener(this);
        this.reset.setOnClickListener(this);
        this.opacitySeekBar.setOnProgressChangeListener(new TextOpacitySeekListener(this));
        // progress is the transparency in percent
        if (focusText != null) {
            // Alpha 255 gives 100 - 100 = 0; alpha 128 gives 128 / 2.55 ≈ 50.2, truncated to 50,
            // so progress is 50.
            this.opacitySeekBar.setProgress(100 - (int) (focusText.getAlpha() / 2.55));
        }
    }

    @Override
    public void onClick(View v) {
        // Without a focused overlay every click, the reset button included, is ignored.
        if (focusText != null) {
            switch (v.getId()) {
                case R.id.font_scale_max:
                    focusText.increaseFontSize();
                    break;
                case R.id.font_scale_min:
                    focusText.decreaseFontSize();
                    break;
                case R.id.font_rotation_right:
                    focusText.rotateStepRight();
                    break;
                case R.id.font_rotation_left:
                    focusText.rotateStepLeft();
                    break;
                case R.id.reset:
                    // Only the bar is reset; size and rotation are kept. Progress 0 is what
                    // bindListeners shows for alpha 255.
                    opacitySeekBar.setProgress(0);
                    break;
            }
        }
    }

    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a WallpaperCustomActivity, or this cast throws.
        graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
        focusText = graffitiView.getFocusGraffitiText();
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.font_config, null);
        ButterKnife.bind(this, viewGroup);
        bindListeners();
        return viewGroup;
    }
}
