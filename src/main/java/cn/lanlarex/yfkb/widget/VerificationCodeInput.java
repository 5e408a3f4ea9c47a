/*
 * Builds a row of codeLength single-character EditText boxes for entering a code and reports what
 * has been typed. The constructor reads the style attributes into the fields, and initViews then
 * creates the boxes from them, so those fields must be set before it runs. Typing goes through the
 * text watcher, which moves focus to the first empty box. Backspace goes through the key listener,
 * which clears a box and steps back. Both paths end in checkAndCommit, which calls the listener.
 * onMeasure recomputes itemHorizontalMargin, and onLayout then uses it to place the boxes.
 */
package cn.lanlarex.yfkb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lanlarex.yfkb.R;

public class VerificationCodeInput extends ViewGroup {

    public final static String TYPE_NUMBER = "number";
    public final static String TYPE_PASSWORD = "password";
    public final static String TYPE_TEXT = "text";
    public final static String TYPE_PHONE = "phone";

    public static final String TAG = "VerificationCodeInput";
    /**
     * Number of boxes initViews creates; checkAndCommit reads exactly this many children.
     */
    public int codeLength = 4;
    /**
     * Box size in pixels, used when the style gives no width or height.
     */
    public int itemWidth = 120;
    public int itemHeight = 120;
    /**
     * Set from the style, then overwritten in onMeasure whenever the width is not WRAP_CONTENT;
     * onLayout uses the new value.
     */
    public int itemHorizontalMargin = 14;
    public int itemVerticalMargin = 14;

    /**
     * Replaced in the constructor by the style string. A value matching none of the TYPE_
     * constants, including null, leaves the boxes with no input type or transformation set.
     */
    public String inputType = TYPE_PASSWORD;

    public OnCodeInputListener onCodeInputListener;

    public Drawable focusBackground = null;
    public Drawable normalBackground = null;
    public Drawable errorBackground = null;

    /**
     * Set by showError and cleared by clearError; it is only read through isError.
     */
    public boolean inError = false;

    public interface OnCodeInputListener {
        void onComplete(String content);
        void onChange(String content);
    }

    public void setOnCompleteListener(OnCodeInputListener onCodeInputListener) {
        this.onCodeInputListener = onCodeInputListener;
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after a character lands in a box. Clearing a box also triggers this with empty
        // text, which returns early because the key listener handles deletions and calls
        // checkAndCommit itself.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                return;
            }
            focusFirstEmpty();
            checkAndCommit();
        }
    };

    private OnKeyListener onKeyListener = new OnKeyListener() {

        // Acts on backspace release only: an empty box moves back to the last filled box and
        // clears it, while a filled box is cleared in place. For example, with 1, 2, empty, empty
        // and focus on the third box, backspace leaves 1, empty, empty, empty with focus on the
        // second.
        @Override
        public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                EditText editText = (EditText) v;
                if (editText.getText().toString().length() == 0) {
                    // 利用回退键实现删除和移动焦点
                    focusLastFilled(true);
                } else {
                    editText.setText("");
                }
                checkAndCommit();
                return true;
            }
            // The key-down of backspace is consumed too, so the EditText's own deletion never
            // runs; other keys return false and keep their default handling.
            return keyCode == KeyEvent.KEYCODE_DEL;
        }
    };

    /**
     * Scans backwards from the last box for one holding a character, focuses it with the cursor
     * after that character and, if asked, clears it. With every box empty nothing happens.
     */
    private void focusLastFilled(boolean clearLast) {
        for (int index = getChildCount() - 1; index >= 0; index--) {
            EditText childEditText = (EditText) getChildAt(index);
            Editable editable = childEditText.getText();
            if (editable.length() == 1) {
                childEditText.requestFocus();
                childEditText.setSelection(1);
                if (clearLast) {
                    childEditText.setText("");
                }
                return;
            }
        }
    }

    /**
     * 获取数据，完成回调
     */
    private void checkAndCommit() {
        // Collects characters only up to the first empty box, so boxes 1, empty, 3, empty give
        // "1". onChange receives that prefix on every call, and onComplete fires only when all
        // codeLength boxes are filled.
        boolean isCompleted = true;
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < codeLength; index++) {
            View child = getChildAt(index);
            String text = ((EditText) child).getText().toString();
            if (text.length() == 0) {
                isCompleted = false;
                break;
            }
            result.append(text);
        }
        Log.d(TAG, "checkAndCommit:" + result.toString());
        if (onCodeInputListener != null) {
            onCodeInputListener.onChange(result.toString());
        }
        if (isCompleted && onCodeInputListener != null) {
            onCodeInputListener.onComplete(result.toString());
        }
    }

    /**
     * Focuses the first empty box in order, moving entry forward after a character is typed; when
     * all boxes are filled, focus does not change.
     */
    private void focusFirstEmpty() {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            EditText childEditText = (EditText) getChildAt(index);
            Editable editable = childEditText.getText();
            if (editable.length() < 1) {
                childEditText.requestFocus();
                break;
            }
        }
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index in the styleable array, so these indices must follow
        // its declared order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        codeLength = typedArray.getInt(0, 4);
        itemHorizontalMargin = (int) typedArray.getDimension(3, 0);
        itemVerticalMargin = (int) typedArray.getDimension(5, 0);
        focusBackground = typedArray.getDrawable(1);
        normalBackground = typedArray.getDrawable(2);
        // The error drawable always comes from a fixed resource, not from the style.
        errorBackground = context.getDrawable(R.drawable.verification_dialog_edit_bg_error);

        inputType = typedArray.getString(7);
        itemWidth = (int) typedArray.getDimension(6, itemWidth);
        itemHeight = (int) typedArray.getDimension(4, itemHeight);
        typedArray.recycle();

        // Runs last because the boxes are built from the values read above.
        this.initViews();

    }

    private void initViews() {
        for (int index = 0; index < codeLength; index++) {
            EditText childEditText = new EditText(getContext());
            LinearLayout.LayoutParams childParam = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            childParam.topMargin = itemVerticalMargin;
            childParam.bottomMargin = itemVerticalMargin;
            childParam.leftMargin = itemHorizontalMargin;
            childParam.rightMargin = itemHorizontalMargin;
            childParam.gravity = Gravity.CENTER;
            childEditText.setOnKeyListener(onKeyListener);

            applyBackground(childEditText, false);
            childEditText.setTextColor(Color.parseColor("#333333"));

            childEditText.setLayoutParams(childParam);
            childEditText.setGravity(Gravity.CENTER);
            // Caps each box at one character; the length-1 checks in the focus and commit logic
            // rely on this.
            childEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

            if (TYPE_NUMBER.equals(inputType)) {
                childEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TYPE_PASSWORD.equals(inputType)) {
                childEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (TYPE_TEXT.equals(inputType)) {
                childEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TYPE_PHONE.equals(inputType)) {
                childEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            childEditText.setPadding(0, 0, 0, 0);
            childEditText.setId(index);
            childEditText.setEms(1);
            childEditText.addTextChangedListener(textWatcher);

            // Together with the blocking callbacks below, this keeps the copy and paste menus from
            // appearing in the boxes; the insertion callback exists only from API 23.
            childEditText.setTextIsSelectable(false);
            childEditText.setLongClickable(false);
            childEditText.setCustomSelectionActionModeCallback(new BlockingActionModeCallback());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                childEditText.setCustomInsertionActionModeCallback(new BlockingActionModeCallback());
            }
            // Every tap is consumed and redirected by moveFocusForward, so the user cannot put
            // focus or the cursor in an arbitrary box.
            childEditText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    moveFocusForward();
                    return true;
                }
            });

            addView(childEditText, index);
        }
    }


    /**
     * Asks the input method to show the soft keyboard for the given box, using SHOW_IMPLICIT.
     */
    private void showKeyboard(EditText editText) {
        Context context = editText.getContext();
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 触摸事件，实现将焦点移动到最先为空的Edit上面
     */
    private void moveFocusForward() {
        // Finds the last filled box by scanning backwards and focuses the box after it, or that
        // box itself when it is the final one. With four boxes holding 1, 2, empty, empty, a tap
        // focuses the third box; with 1, empty, 3, empty it focuses the fourth.
        int length = getChildCount() - 1;
        for (int index = length; index >= 0; index--) {
            EditText childEditText = (EditText) getChildAt(index);
            Editable editable = childEditText.getText();
            if (editable.length() == 1) {
                if (index == length) {
                    childEditText.requestFocus();
                    childEditText.setSelection(1);
                    showKeyboard(childEditText);
                } else {
                    EditText emptyEditText = (EditText) getChildAt(index + 1);
                    emptyEditText.requestFocus();
                    showKeyboard(emptyEditText);
                }
                return;
            }
        }
        // 如果都为空，则获取焦点为第一个输入框
        EditText emptyEditText = (EditText) getChildAt(0);
        emptyEditText.requestFocus();

        showKeyboard((EditText) getChildAt(0));
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no selection or
     * insertion menu is shown.
     */
    public class BlockingActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }

    /**
     * With isFocus false it sets normalBackground, and with true it sets focusBackground; a null
     * drawable leaves the box's current background.
     */
    private void applyBackground(EditText editText, boolean isFocus) {
        if (normalBackground != null && !isFocus) {
            editText.setBackground(normalBackground);
        } else if (focusBackground != null && isFocus) {
            editText.setBackground(focusBackground);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Creates the same LinearLayout params type that initViews gives its boxes, so children
        // inflated from XML get it too.
        return new LinearLayout.LayoutParams(getContext(), attributeSet);
    }

    public boolean isError() {
        return inError;
    }

    /**
     * Swaps every box to the error drawable and re-enables it; clearError restores
     * normalBackground in the same way, and a null normalBackground removes the background.
     */
    public void showError() {
        inError = true;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View childEditText = getChildAt(index);
            childEditText.setBackground(errorBackground);
            childEditText.setEnabled(true);
        }
    }

    public void clearError() {
        inError = false;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View childEditText = getChildAt(index);
            childEditText.setBackground(normalBackground);
            childEditText.setEnabled(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Places the boxes left to right with a margin before each one: with boxes 120 px wide and a
     * margin of 14, the left edges are 14, 148 and 282. Each box's top is at itemVerticalMargin.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(VerificationCodeInput.class.getName(), "onLayout width = " + getMeasuredWidth());
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View childView = getChildAt(index);
            childView.setVisibility(VISIBLE);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            int childLeft = itemHorizontalMargin + (index * (childWidth + itemHorizontalMargin));
            childView.layout(childLeft, itemVerticalMargin,
                    childLeft + childWidth, childHeight + itemVerticalMargin);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the width from the layout params rather than the measure spec. MATCH_PARENT is
        // replaced by the full screen width, and a fixed size is used as given.
        int measureWidth = getLayoutParams().width;
        if (measureWidth == LayoutParams.MATCH_PARENT) {
            measureWidth = getScreenWidth();
        }
        Log.d(VerificationCodeInput.class.getName(), "onMeasure width " + measureWidth);

        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            // Each box is measured first, because the spacing below uses the first box's measured
            // width for every box.
            measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec);
        }

        if (count > 0) {
            View childView = getChildAt(0);
            int childWidth = childView.getMeasuredWidth();
            if (measureWidth != LayoutParams.WRAP_CONTENT) {
                // Splits the leftover width into count + 1 equal gaps, one at each edge: 1080 px
                // wide with four 120 px boxes gives (1080 - 480) / 5 = 120.
                itemHorizontalMargin = (measureWidth - childWidth * count) / (count + 1);
            }
            // Height is one box plus the vertical margin above and below it.
            int childHeight = childView.getMeasuredHeight() + itemVerticalMargin * 2;
            setMeasuredDimension(
                    resolveSize(childWidth * count + itemHorizontalMargin * (count + 1), widthMeasureSpec),
                    resolveSize(childHeight, heightMeasureSpec)
            );
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View childView = getChildAt(index);
            childView.setEnabled(enabled);
        }
    }

    /**
     * TextView.setTextSize(float) interprets the size in sp, and the size is applied to every box.
     */
    public void setTextSize(float textSize) {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View childView = getChildAt(index);
            ((EditText) childView).setTextSize(textSize);
        }
    }
}
