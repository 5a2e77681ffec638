/*
 * Stand-in for the Facebook Android SDK's com.facebook.CallbackManager. The stand-in sign-in
 * completes at once, so there is never an activity result to deliver.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
