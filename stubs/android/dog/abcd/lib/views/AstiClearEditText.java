// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A plain EditText here; the clear icon is not drawn. */
public class AstiClearEditText extends EditText {
    public AstiClearEditText(Context context) {
        super(context);
    }

    public AstiClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AstiClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
