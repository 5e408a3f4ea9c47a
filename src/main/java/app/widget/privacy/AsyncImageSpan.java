/*
 * Shows a remote image inline in a TextView. Until Glide delivers the bitmap, the span draws the
 * placeholder resource passed to its constructor. When loading finishes, the bitmap is scaled to
 * the icon height and injected into the span's framework drawable fields by reflection. The
 * TextView's text is then reset so it lays out and redraws with the new image. The draw override
 * centers whichever drawable is current on the text line.
 */
package app.widget.privacy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Field;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class AsyncImageSpan extends ImageSpan {
    public Context context;
    public String url;
    public TextView textView;
    public int iconSize;
    /**
     * The url a load was last started for; getDrawable runs on every measure and draw, and this
     * keeps each of those calls from starting a new request.
     */
    private String requestedUrl;

    /**
     * An iconSize of 0 makes the loaded image fall back to a 13dp height.
     */
    public AsyncImageSpan(Context context, String url, TextView tv, @DrawableRes int drawableRes) {
        this(context, url, tv, drawableRes, 0);
    }

    public AsyncImageSpan(Context context, String url, TextView tv, @DrawableRes int drawableRes, int iconSize) {
        super(context, drawableRes);
        this.context = context;
        this.url = url;
        this.textView = tv;
        this.iconSize = iconSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centers the drawable on the text: (2y + descent + ascent) / 2 is the midpoint of the
        // glyph box, from which half the drawable height and 1dp are subtracted. With y 100,
        // ascent -30, descent 8 and a 16px drawable, that is 89 - 8 = 81, minus 1dp in pixels.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2 - AutoSizeUtils.dp2px(textView.getContext(), 1f);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // 获取图片
        // 原本该方法必须返回 Drawable，使用 Glide 加载图片只能异步获取
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, requestedUrl)) {
            // Recorded before the asynchronous load starts, so calls made while it is in flight do
            // not request the same url again.
            requestedUrl = url;
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap bitmap, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            // bitmap 为 glide 加载完成后的图片
                            try {
                                Resources resources = textView.getContext().getResources();
                                Bitmap bitmap1 = scaleBitmap(bitmap, getIconSize(AsyncImageSpan.this) != 0 ? getIconSize(AsyncImageSpan.this) : AutoSizeUtils.dp2px(getTextView(AsyncImageSpan.this).getContext(), 13f));
                                // 创建 drawable
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap1);
                                // 必须设置 bounds ，否则宽高都为0，不显示图片
                                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());

                                // 反射强行将 glide 加载的图片塞入 drawable，并重新绘制
                                Field field = ImageSpan.class.getDeclaredField("mDrawable");
                                field.setAccessible(true);
                                field.set(AsyncImageSpan.this, bitmapDrawable);
                                // 释放一些引用，避免缓存
                                Field field1 = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                field1.setAccessible(true);
                                // Size measurement otherwise takes the drawable from this cached
                                // reference, which would keep the placeholder's dimensions.
                                field1.set(AsyncImageSpan.this, null);
                                // 重新赋值
                                textView.setText(textView.getText());
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }
                    });
        }
        // 未下载完成前，通过父类返回原本的图片或设置的 drawable
        return super.getDrawable();
    }

    public static TextView getTextView(AsyncImageSpan span) {
        return span.textView;
    }

    public static int getIconSize(AsyncImageSpan span) {
        return span.iconSize;
    }

    /**
     * Scales both axes by the height ratio, so the aspect ratio is kept: a 64x32 bitmap with
     * desHeight 16 gives factor 0.5 and a 32x16 result.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int desHeight) {
        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();
        float scaleHeight = ((float) desHeight) / realHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, realWidth, realHeight, matrix, true);
    }
}
