/*
 * Shows a full-width popup that holds an inflated text-entry layout, asking for the soft keyboard
 * when it opens and hiding the keyboard on dismiss. The popup field is shared with
 * DismissTouchListener, which closes the popup when the content view gets a touch that its
 * children do not consume. show first dismisses any popup this dialog already holds, so repeated
 * calls leave only the newest one. dismiss hides the keyboard through the content view's window
 * token before it closes the popup.
 */
package me.picbox.custom.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;

public class InputTextDialog {
    public static String TAG = "InputTextDialog";
    private String text;
    private Context context;
    /**
     * Package-visible so that DismissTouchListener can close it; it stays null until show runs.
     */
    PopupWindow popupWindow;
    private View.OnClickListener clickListener;
    private Typeface typeface = Typeface.DEFAULT;
    private int textColor = Color.BLACK;
    private float textSize = 48f;
    private View contentView;
    private EditText editText;

    public InputTextDialog(Context context) {
        initView(context);
        // The default of 48 is in dp and is converted to pixels here.
        textSize = DisplayUtils.dpToPx(context, textSize);
    }

    public InputTextDialog(Context context, String text, Paint paint) {
        initView(context);
        this.text = text;
        textColor = paint.getColor();
        // The paint's size is in pixels and is stored after conversion to dp.
        textSize = DisplayUtils.px2dip(context, paint.getTextSize());
        typeface = paint.getTypeface();
    }

    private void initView(Context context) {

        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_text, null);
        contentView.setOnTouchListener(new DismissTouchListener(this));
    }

    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to the content view's window; the popup is closed afterwards
        // only if show has created one.
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(View rootView, PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The last argument makes the popup focusable so its text field can take keyboard input;
        // the height is the full screen height.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(context), true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setWindowLayoutMode(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Resize mode lets the popup shrink above the keyboard, and the visible state asks for the
        // keyboard as soon as the window gains focus.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.text_et_bg));
        // Anchored at the bottom-left of the root view's window with no offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

}
