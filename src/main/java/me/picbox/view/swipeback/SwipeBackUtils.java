package me.picbox.view.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

/**
 * Window set-up for swipe-back: while the content is swiped away, the activity below must show
 * through this one.
 */
public class SwipeBackUtils {

    private SwipeBackUtils() {
    }

    /**
     * Makes the window itself transparent, so only the content (which carries the theme's window
     * background, see SwipeBackLayout.attachToActivity) is drawn.
     */
    public static void prepareActivity(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
    }

    /**
     * Turns the activity translucent, so that the activity below it is drawn. Without platform
     * support the activity stays opaque.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                activity.setTranslucent(true);
            } catch (RuntimeException e) {
                // Not available for this activity: the swipe still works, over a black window.
            }
        }
    }
}
