/*
 * Renders one privacy-policy paragraph in a single TextView, turning configured phrases into
 * tappable links and inline remote icons. bind either hides the view when the text is missing or
 * rebuilds the styled text. Link phrases become ClickableSpans that open the web route, and icon
 * phrases become AsyncImageSpans that draw a loaded image in place of the phrase. The result is
 * set on the TextView once, at the end.
 */
package app.widget.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.model.bean.PrivacyProtocolBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PrivacyContentView extends LinearLayout {

    public TextView contentView;

    public PrivacyContentView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        contentView = new TextView(getContext());
        contentView.setTextSize(13f);
        contentView.setTextColor(Color.parseColor("#363A41"));
        // Without this movement method, taps on the ClickableSpans would not reach their onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = AutoSizeUtils.dp2px(getContext(), 15f);
        contentView.setLayoutParams(layoutParams2);
        addView(contentView);
    }

    public void bind(PrivacyProtocolBean.Content content,
                     Map<String, String> link,
                     Map<String, String> icon) {
        // A null paragraph or empty text hides the whole view and leaves the previously bound text
        // in the TextView.
        if (content == null || TextUtils.isEmpty(content.content)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        contentView.setTypeface(content.fontBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content.content);

        //处理链接
        if (link != null && !link.isEmpty()) {
            int color = Color.parseColor("#317BDE");
            for (Map.Entry<String, String> entry : link.entrySet()) {
                String str = entry.getKey();
                String url = entry.getValue();
                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(url))
                    continue;

                // Only the first occurrence gets a span, and the search runs on the unmodified
                // source string. Offsets still match the builder because every replacement below
                // inserts the same characters. For content "Read 《Terms》 now" and key "《Terms》",
                // index is 5 and the span covers 5 to 12.
                int index = content.content.indexOf(str);
                if (index < 0)
                    continue;

                SpannableStringBuilder str2 = new SpannableStringBuilder(str);
                // Each tap opens the web route with this entry's url, titled by the phrase without its 《》.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance()
                                .build("/main/activity/web")
                                .withString("url", url)
                                .withString("title", str.replace("《", "").replace("》", ""))
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                };

                str2.setSpan(clickableSpan, 0, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Swaps the phrase for an identical copy carrying the span, so the length and
                // later offsets are unchanged.
                spannableStringBuilder.replace(index, index + str2.length(), str2);
            }
        }

        //处理图标
        if (icon != null && !icon.isEmpty()) {
            for (Map.Entry<String, String> entry : icon.entrySet()) {
                String str = entry.getKey();
                String url = entry.getValue();
                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(url))
                    continue;

                int index = content.content.indexOf(str);
                if (index < 0)
                    continue;

                SpannableStringBuilder str2 = new SpannableStringBuilder(str);
                // The green placeholder shows until the image at url loads; the loaded image is
                // scaled to 16dp tall and drawn instead of the phrase's characters.
                AsyncImageSpan imageSpan = new AsyncImageSpan(getContext(), url, contentView, R.mipmap.ic_privacy_green, AutoSizeUtils.dp2px(getContext(), 16f));
                str2.setSpan(imageSpan, 0, str2.length(), 1);
                spannableStringBuilder.replace(index, index + str2.length(), str2);
            }
        }

        // The text is set once, after both passes, so the view holds the final spans; each icon
        // span later resets this same text when its image arrives.
        contentView.setText(spannableStringBuilder);
    }
}
