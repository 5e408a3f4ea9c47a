// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.alert;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a message and one confirm button, which closes the alert and calls the listener. */
public class AstiAlert extends AstiAlertBase {

    private final Builder builder;

    private AstiAlert(Builder builder) {
        super(builder.context, null);
        this.builder = builder;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public View createView() {
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (builder.onClickListener != null) {
                builder.onClickListener.onClick(v);
            }
        });
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return content(getContext(), builder.title, builder.message, buttons);
    }

    @Override
    public boolean cancelable() {
        return builder.cancelable;
    }

    /** A vertical layout: the title (if any), the message, then the button row. */
    static View content(Context context, String title, String message, View buttons) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        layout.addView(buttons);
        return layout;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private boolean cancelable = true;
        private View.OnClickListener onClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        /** The tag is not used here. */
        public Builder setTAG(String tag) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public AstiAlert create() {
            return new AstiAlert(this);
        }
    }
}
