/*
 * Turns a single-finger drag into combined scaling and rotation of a TextOverlay about its display
 * center. ACTION_DOWN records the starting point, rotation, font size and center. It must arrive
 * before any ACTION_MOVE, because each move compares the current point with those stored values.
 * Scale and angle are therefore measured from the press rather than accumulated. The overlay's
 * textPaint and rotation fields are read and written directly, other actions are ignored, and the
 * event is always reported as not consumed.
 */
package me.picbox.custom.text;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchGestureHandler {

    PointF downPoint;
    int startRotation;
    /**
     * A value of -1 means no raw position has been recorded yet.
     */
    float lastRawX = -1;
    float lastRawY = -1;
    /**
     * Angle from the previous move, used to choose 0 or 180 when acos gives NaN.
     */
    double lastAngle;
    private static final double PI = 3.14159265359;
    private PointF centerPoint;
    private TextOverlay overlay;
    private float startFontSize;

    public TouchGestureHandler(TextOverlay overlay) {
        this.overlay = overlay;
    }

    private float distance(PointF p1, PointF p2) {
        // Euclidean distance truncated to two decimals; for example, 3.14159 becomes 3.14.
        return (int) (Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y)) * 100) / (float) 100;
    }

    // 以center为原点，p1顺时针旋转angle度后的坐标
    private Point rotatePoint(PointF center, PointF p1, float angle) {
        float distance = distance(center, p1);

        // 将角度转换为弧度
        double rad = (angle * PI) / 180;
        int x = (int) (center.x + distance * Math.cos(Math.acos((p1.x - center.x) / distance) + rad));
        int y = (int) (center.y + distance * Math.sin(rad + Math.acos((p1.x - center.x) / distance)));
        return new Point(x, y);
    }

    private void captureCenter() {
        centerPoint = this.overlay.getCenter();
    }


    private PointF toPointF(MotionEvent ev) {
        return new PointF(ev.getX(), ev.getY());
    }

    public boolean onTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downPoint = toPointF(event);
                startRotation = (int) (overlay.rotation);
                startFontSize = overlay.textPaint.getTextSize();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                captureCenter();
                break;
            case MotionEvent.ACTION_MOVE: {

                float rawX = event.getRawX();
                float rawY = event.getRawY();

                // 限制变化速度
                if (-1 != lastRawX && Math.abs(rawX - lastRawX) < 5 && Math.abs(rawY - lastRawY) < 5) {
                    break;
                }

                lastRawX = rawX;
                lastRawY = rawY;

                PointF center = centerPoint;
                PointF start = downPoint;
                PointF end = toPointF(event);
                float a = distance(center, start);
                float b = distance(center, end);
                // Ratio of the current distance from the center to the starting distance; for
                // example, 150 over 100 scales the starting font size by 1.5.
                float scale = b / a;
                // The acos of the normalized dot product gives the unsigned angle between 0 and
                // 180 degrees; it is NaN when a distance is zero or when rounding pushes the ratio
                // outside -1..1.
                double rad = Math.acos((((start.x - center.x) * (end.x - center.x)) + ((start.y - center.y) * (end.y - center.y))) / (a * b));
                double angle = (rad * 180) / PI;

                // 文字大小缩放
                float textSize = scale * startFontSize;
                overlay.setFontSize(textSize);


                if (Double.isNaN(angle)) {
                    // Falls back to whichever half the previous angle lay in: 180 if it was within
                    // 90..270, otherwise 0.
                    if (lastAngle >= 90 && lastAngle <= 270) {
                        angle = 180;
                    } else {
                        angle = 0;
                    }
                } else {
                    final float edx = end.y - center.y;
                    final float sdx = start.x - center.x;
                    final float edy = end.x - center.x;
                    final float sdy = start.y - center.y;

                    // 叉积判断旋转方向
                    final boolean lowerRight = edx * sdx < sdy * edy;
                    if (lowerRight) {
                        angle = 360 - angle;
                    }
                }
                lastAngle = angle;

                float current = (float) (angle + startRotation);
                // Adds the result to the rotation at press time and wraps values past 360.
                overlay.rotation = current % 360;
                overlay.refresh();
            }
            break;
        }

        return false;
    }

}
