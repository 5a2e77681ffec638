package me.picbox.custom;

/**
 * Told when the back key is released while EditTextBackEvent has the input method shown.
 */
public interface EditTextListener {
    void onImeBack(EditTextBackEvent editText, String text);
}
