/*
 * Displays a privacy section as a bold 16sp heading over 13sp body text, stacked vertically.
 * setInfo either fills both views or hides the section, and sets the text as given, without spans
 * or links.
 */
package app.widget.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.yfkb.model.bean.PrivacyProtocolBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PrivacyInfoView extends LinearLayout {

    public TextView title;
    public TextView content;

    public PrivacyInfoView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        title = new TextView(getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(16f);
        title.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins space the sections apart: 15dp above the heading and 6dp between heading and
        // body.
        layoutParams.topMargin = AutoSizeUtils.dp2px(getContext(), 15f);
        title.setLayoutParams(layoutParams);
        addView(title);

        content = new TextView(getContext());
        content.setTextSize(13f);
        content.setTextColor(Color.parseColor("#2B2E34"));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = AutoSizeUtils.dp2px(getContext(), 6f);
        content.setLayoutParams(layoutParams2);
        addView(content);
    }

    public void setInfo(PrivacyProtocolBean.PrivacyInfo info) {
        // A null section collapses the view with GONE so it takes no layout space; a later
        // non-null call restores VISIBLE before writing the texts.
        if (info == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Both fields are set as plain text, so no links or icons are processed here, unlike
        // PrivacyContentView.
        this.title.setText(info.title);
        this.content.setText(info.content);
    }
}
