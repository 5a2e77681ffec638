package me.picbox.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports the back key released while the input method is shown.
 */
public class EditTextBackEvent extends EditText {

    private EditTextListener imeBackListener;

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release triggers the listener, so one back press reports once, with the
        // text as it stands at that moment.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (imeBackListener != null) {
                imeBackListener.onImeBack(this, getText().toString());
            }
        }
        // The event still goes on to the default pre-IME handling after the listener has run, so
        // normal back handling is not blocked here.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Passing null removes the listener; onKeyPreIme checks for null.
     */
    public void setOnEditTextImeBackListener(EditTextListener listener) {
        imeBackListener = listener;
    }
}
