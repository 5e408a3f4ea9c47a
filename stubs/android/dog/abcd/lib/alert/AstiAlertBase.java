// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** An alert whose content view comes from createView(), shown in an AlertDialog. */
public abstract class AstiAlertBase {

    private final Context context;
    private AlertDialog dialog;

    /** The theme is not applied here. */
    public AstiAlertBase(Context context, String theme) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View createView();

    public boolean cancelable() {
        return true;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    public void show() {
        dismiss();
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(createView());
        dialog.setCancelable(cancelable());
        dialog.show();
        AstiAlertManager.getInstance().add(this);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
