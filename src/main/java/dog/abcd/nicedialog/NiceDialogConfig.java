package dog.abcd.nicedialog;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Window settings of a NiceDialogFragment, written by the config blocks and applied when the
 * dialog starts. A null backgroundDrawable leaves the window transparent, so only the layout shows.
 */
public class NiceDialogConfig {
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
    public int paddingTop;
    public int paddingLeft;
    public int paddingRight;
    public int animatorStyleRes;
    public Drawable backgroundDrawable;
    public boolean cancelable = true;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
