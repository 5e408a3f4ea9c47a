// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.alert;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** A title, a message and a left and a right button; each closes the alert and calls its listener. */
public class AstiAlertDialog extends AstiAlertBase {

    private final Builder builder;

    private AstiAlertDialog(Builder builder) {
        super(builder.context, null);
        this.builder = builder;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public View createView() {
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(button(builder.leftBtnStr, builder.leftOnClick),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(button(builder.rightBtnStr, builder.rightOnClick),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return AstiAlert.content(getContext(), builder.title, builder.message, buttons);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String leftBtnStr = "取消";
        private String rightBtnStr = "确定";
        private View.OnClickListener leftOnClick;
        private View.OnClickListener rightOnClick;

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

        public Builder setLeftBtnStr(String text) {
            this.leftBtnStr = text;
            return this;
        }

        public Builder setRightBtnStr(String text) {
            this.rightBtnStr = text;
            return this;
        }

        public Builder setLeftOnClick(View.OnClickListener listener) {
            this.leftOnClick = listener;
            return this;
        }

        public Builder setRightOnClick(View.OnClickListener listener) {
            this.rightOnClick = listener;
            return this;
        }

        public AstiAlertDialog create() {
            return new AstiAlertDialog(this);
        }
    }
}
