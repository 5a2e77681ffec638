/*
 * Notified by GraffitiImageView.selectText when text focus is gained or lost.
 */
package me.picbox.custom.text;

public interface GraffitiFocusListener {
    void onTextFocusChanged(TextOverlay focusTextOverlay, boolean selected);
}
