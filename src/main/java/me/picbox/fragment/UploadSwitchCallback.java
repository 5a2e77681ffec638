/*
 * Reverts a CompoundButton when the async operation this callback waits on is cancelled or fails,
 * setting it back to the opposite of the state it was given; success leaves it as it is.
 */
package me.picbox.fragment;

import android.widget.CompoundButton;

import com.parse.internal.AsyncCallback;

class UploadSwitchCallback implements AsyncCallback {
    final UploadFragment fragment;
    final boolean checked;
    final CompoundButton button;

    UploadSwitchCallback(UploadFragment fragment, CompoundButton button, boolean checked) {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onCancel() {
        button.setChecked(!checked);
    }

    @Override
    public void onFailure(Throwable throwable) {
        button.setChecked(!checked);
    }
}
