/*
 * Draws a vertical column of index labels, A to Z unless replaced, and reports the label under the
 * finger while it is dragged. dispatchTouchEvent maps the touch height to a label index, stores it
 * in selectedIndex, and notifies the listener and the optional popup TextView. onDraw reads
 * selectedIndex to draw that label larger and highlighted. Lifting or cancelling the touch resets
 * the selection to -1 and hides the popup.
 */
package cn.lanlarex.yfkb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 项目中  右边的导航栏
 */
public class SideBar extends View {

    public String[] labels = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                              "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                              "W", "X", "Y", "Z"};

    /**
     * Index of the highlighted label; -1 means none is highlighted, which is the state after a
     * touch ends.
     */
    public int selectedIndex = -1;

    /**
     * Shared by every label in onDraw and reset after each one, so a highlight style never carries
     * over to the next label.
     */
    public Paint paint = new Paint();

    /**
     * Optional popup showing the current label; it is shown while a label is selected and hidden
     * when the touch ends.
     */
    public TextView textDialog ;
    public OnTouchingLetterChangedListener listener;

    public int defaultColor = Color.parseColor("#272727");


    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    /**
     * 接口回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetter(String s);
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }


    /**
     * A null or empty array hides the bar and keeps the previous labels. Otherwise the view height
     * is set to 22dp per label, so 5 labels give 110dp, and the bar is redrawn.
     */
    public void setLabels(String[] labels) {

        if (labels == null || labels.length == 0) {
            setVisibility(View.INVISIBLE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        this.labels = labels;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = labels.length * AutoSizeUtils.dp2px(getContext(), 22);
        setLayoutParams(params);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {

        this.listener = listener;


    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Touches are handled here rather than in onTouchEvent, and every event returns true, so the
     * bar consumes the whole gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldSel = selectedIndex;
        OnTouchingLetterChangedListener listener = this.listener;
        // Scales the touch height to a label slot: with height 572 and 26 labels, y = 100 gives
        // 100/572*26 = 4.5, truncated to 4, label E. A touch past the bottom edge yields an index
        // of labels.length or more, which the default branch ignores.
        int newSel = (int) (y/ (float)getHeight() * labels.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if(textDialog != null) {
                    textDialog.setVisibility(INVISIBLE);
                }
                break;
            default:
                // The listener and popup are updated only when the finger enters a different
                // label, so moving within one slot does not repeat the callback.
                if (oldSel != newSel) {
                    if(newSel >= 0 && newSel < labels.length){
                        if(listener != null) {
                            listener.onTouchingLetter(labels[newSel]);
                        }
                        if(textDialog != null) {
                            textDialog.setText(labels[newSel]);
                            textDialog.setVisibility(VISIBLE);
                        }
                        selectedIndex = newSel;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int w = getWidth();
        // Integer slot height; each label's baseline sits at the bottom of its slot, so with h =
        // 572 and 26 labels the slots are 22 px and label 2 is drawn at y = 66.
        int singleHeight = h / labels.length;

        for(int i = 0;i < labels.length; i++){
            paint.setColor(defaultColor);
            paint.setAntiAlias(true);
            if (i == selectedIndex)
            {
                paint.setColor(Color.parseColor("#FFB53E"));
                paint.setFakeBoldText(true);
                paint.setAntiAlias(true);
                paint.setTextSize(AutoSizeUtils.dp2px(getContext(), 14));
            }else
            {
                paint.setTextSize(AutoSizeUtils.dp2px(getContext(), 11));
            }
            // Centres the text horizontally, using the width measured at the text size just set.
            float xpos = w / 2 - paint.measureText(labels[i]) / 2;
            float ypos = singleHeight * i + singleHeight;
            canvas.drawText(labels[i], xpos, ypos, paint);
            paint.reset();
        }

    }
}
