package sevendays.ethnicmedia.us.seven.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onSwipeTop on a mostly vertical upward swipe and returns its result. Every other touch
 * returns false, so the view under it still handles it (a pager still pages sideways).
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private float downX, downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (-dy > SWIPE_DISTANCE && Math.abs(dy) > Math.abs(dx)) {
                    return onSwipeTop();
                }
                break;
        }
        return false;
    }

    public boolean onSwipeTop() {
        return false;
    }
}
