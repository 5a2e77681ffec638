/*
 * Callback invoked with the RippleView whose ripple has completed.
 */
package me.picbox.view;

public interface RippleCompleteListener {
    void onRippleComplete(RippleView rippleView);
}
