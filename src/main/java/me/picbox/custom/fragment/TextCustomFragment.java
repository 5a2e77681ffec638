/*
 * Text-entry panel: an editor with a toolbar, above a container sized to the keyboard height that
 * hosts the sub-panels the toolbar listeners swap in. onCreateView restores the saved height and
 * text, wires one listener per button and the editor's back key, scrolls the graffiti view above
 * the keyboard, and highlights the keyboard button. The listeners read the package-private fields
 * here (activity, graffitiView, editText and the buttons), so those fields are only usable after
 * onCreateView has run. onActivityCreated registers a BackStackListener that hides the keyboard
 * and resets the scroll once this fragment leaves edit_panel_content.
 */
package me.picbox.custom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import me.picbox.R;
import me.picbox.custom.EditTextBackEvent;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.utils.ThemeUtils;

public class TextCustomFragment extends Fragment {


    /**
     * EditBackListener pops the back stack down to, and including, the entry with this same name.
     */
    public static final String TAG = "TextCustom";
    EditTextBackEvent editText;
    View container;
    /**
     * selectButton keeps at most one of the first four highlighted; closeButton is never touched
     * by it.
     */
    ImageButton keyboardButton, stylePickButton, sizeButton, fontButton, closeButton;
    WallpaperCustomActivity activity;
    GraffitiImageView graffitiView;
    /**
     * Initial editor content; it is saved under and restored from the "text" key.
     */
    String text;
    /**
     * Height in pixels for the panel container; it stays 0, collapsing the panel, unless
     * setKeyboardHeight runs before onCreateView or a saved state restores it.
     */
    private int keyboardHeight = 0;
    private int selectedColor;
    /**
     * selectButton tints with these two values, so they are resolved before its first call at the
     * end of onCreateView.
     */
    private int normalColor;

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Resets selection and tint on all four toggle buttons, then highlights the given one; null
     * leaves all four plain, as CloseTextListener does.
     */
    public void selectButton(ImageButton button) {
        keyboardButton.setSelected(false);
        keyboardButton.setColorFilter(normalColor);
        stylePickButton.setSelected(false);
        stylePickButton.setColorFilter(normalColor);
        sizeButton.setSelected(false);
        sizeButton.setColorFilter(normalColor);
        fontButton.setSelected(false);
        fontButton.setColorFilter(normalColor);
        if (button != null) {
            button.setSelected(true);
            button.setColorFilter(selectedColor);
        }
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getFragmentManager();
        // The listener removes itself once the editor leaves edit_panel_content, so each activity
        // creation adds a new one.
        BackStackListener backStackListener = new BackStackListener(this, fragmentManager);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = ((WallpaperCustomActivity) getActivity());
        graffitiView = activity.getGraffitiView();
        View viewGroup = inflater.inflate(R.layout.text_custom, null);
        // On recreation the saved values replace whatever was passed to the setters, because this
        // runs before either value is used.
        if (savedInstanceState != null) {
            this.keyboardHeight = savedInstanceState.getInt("keyboardHeight", 0);
            this.text = savedInstanceState.getString("text");
        }
        this.container = viewGroup.findViewById(R.id.container);
        keyboardButton = (ImageButton) viewGroup.findViewById(R.id.keyboard);
        stylePickButton = (ImageButton) viewGroup.findViewById(R.id.style);
        sizeButton = (ImageButton) viewGroup.findViewById(R.id.size);
        editText = (EditTextBackEvent) viewGroup.findViewById(R.id.edit);
        fontButton = (ImageButton) viewGroup.findViewById(R.id.font);
        closeButton = (ImageButton) viewGroup.findViewById(R.id.close);
        // the panel below the text takes the place of the keyboard
        ViewGroup.LayoutParams params = this.container.getLayoutParams();
        // Must follow the restore above so a recreated fragment gets its saved height back.
        params.height = keyboardHeight;
        this.container.setLayoutParams(params);
        // isEmpty also covers the null that getString returns when the key was never saved.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // The cursor goes after the last character; for "Hi" it lands at index 2.
            editText.setSelection(text.length());
        }
        editText.requestFocus();
        editText.addTextChangedListener(new TextChangeListener(this));
        editText.setOnEditTextImeBackListener(new EditBackListener(this));
        keyboardButton.setOnClickListener(new KeyboardShowListener(this));
        stylePickButton.setOnClickListener(new SwitchToFontTypesListener(this));
        fontButton.setOnClickListener(new SwitchToFontConfigListener(this));
        sizeButton.setOnClickListener(new SwitchToFontColorListener(this));
        closeButton.setOnClickListener(new CloseTextListener(this));
        // Given the same height as the container, so the graffiti view and the panel use one
        // value.
        graffitiView.scrollAboveKeyboard(keyboardHeight);

        this.selectedColor = ThemeUtils.getThemeColor(getContext(), R.attr.colorAccent);
        // getColor(int) on Resources is the pre-Marshmallow form that takes no theme.
        this.normalColor = getResources().getColor(R.color.colorPrimary);
        // Starts with the keyboard button highlighted, since the editor has just requested focus.
        selectButton(keyboardButton);
        return viewGroup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the reads in onCreateView.
        outState.putInt("keyboardHeight", keyboardHeight);
        outState.putString("text", text);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
