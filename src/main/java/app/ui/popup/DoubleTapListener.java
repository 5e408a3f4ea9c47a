/*
 * Detects a double tap by counting ACTION_DOWN events and calling the callback when two downs land
 * less than 500 ms apart. The count and time fields carry state between touches and are shared by
 * every view this instance is attached to.
 */
package app.ui.popup;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapListener implements View.OnTouchListener {

    public int clickCount = 0;
    public long firstClickTime = 0;
    public long lastClickTime = 0;
    public final int doubleTapTimeout = 500;
    public Callback listener;

    public DoubleTapListener(Callback callback) {
        this.listener = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                lastClickTime = System.currentTimeMillis();
                // Strict less-than: downs at 1000 and 1300 ms give 300, which fires; downs exactly
                // 500 ms apart do not.
                if (lastClickTime - firstClickTime < doubleTapTimeout) {
                    if (listener != null)
                        listener.onDoubleTap();

                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    // too slow for a double tap: this tap starts a new sequence
                    firstClickTime = lastClickTime;
                    clickCount = 1;
                }

                lastClickTime = 0;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    public interface Callback {
        void onDoubleTap();
    }
}
