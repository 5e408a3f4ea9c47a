/*
 * A WebView that never handles touches itself.
 */
package cn.lanlarex.yfkb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class RichWebView extends WebView {
    public RichWebView(Context context) {
        super(context);
    }
    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RichWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves each touch to the parent, and after a false ACTION_DOWN Android
        // sends no further events of that gesture here.
        return false;
    }
}
