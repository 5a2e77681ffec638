/*
 * Callback for text input: one method receives submitted text and the other receives cleared text.
 */
package me.picbox.fragment;

public interface OnInputListener {
    void onTextSubmitted(String text);
    void onTextCleared(String text);
}
