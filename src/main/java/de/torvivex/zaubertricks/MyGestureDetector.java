/*
 * Turns a fling into a left or right swipe callback for subclasses and ignores flings that drift
 * too far vertically.
 */
package de.torvivex.zaubertricks;

import android.view.GestureDetector;
import android.view.MotionEvent;

abstract class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MAX_OFF_PATH = 200;

    public abstract void doRightStuff();

    public abstract void doLeftStuff();

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	    float velocityY) {
	try {
	    // E.g. a fling from x 300 to x 150 with 50 of vertical drift moves 150 left, which is over
	    // 100, so it calls doLeftStuff; onFling returns false either way.
	    if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
		return false;
	    if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
		doLeftStuff();

	    } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
		doRightStuff();
	    }
	} catch (Exception e) {
	    // A fling that cannot be checked, e.g. without its first event, is ignored.
	    return false;
	}
	return false;
    }
}
