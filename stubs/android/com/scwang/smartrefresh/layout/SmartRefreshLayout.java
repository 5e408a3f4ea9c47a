// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds a header (the child that is a RefreshHeader, kept above the visible area) and content.
 * autoRefresh() enters Refreshing and calls the refresh listener on the main looper; scrolling a
 * RecyclerView content to its end enters Loading and calls the load-more listener. The finish
 * calls return to None, after their delay.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshState state = RefreshState.None;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader refreshHeader;
    private int[] primaryColors;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        applyPrimaryColors();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Enters Refreshing and calls the refresh listener; false while another action runs. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        // The refresh listener is posted at once here, while SmartRefreshLayout first animates the
        // header down and calls onRefresh only when that animation ends.
        handler.post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /** Enters Refreshing without calling the refresh listener. */
    public boolean autoRefreshAnimationOnly() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        return true;
    }

    private void startLoadMore() {
        if (state == RefreshState.None && !noMoreData && loadMoreListener != null) {
            state = RefreshState.Loading;
            loadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        // With no delay, the stub returns the state to None during this call, whereas
        // SmartRefreshLayout's finishRefresh() without a delay still keeps the refresh showing for
        // a minimum time and plays the header's finish animation first.
        return finishRefresh(0, true, null);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, null);
    }

    /** noMoreData null leaves the no-more-data flag as it is. */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        later(delayed, () -> {
            if (state == RefreshState.Refreshing) {
                state = RefreshState.None;
            }
            if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, noMoreData);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, noMoreData);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        later(delayed, () -> {
            if (state == RefreshState.Loading) {
                state = RefreshState.None;
            }
            setNoMoreData(noMoreData);
        });
        return this;
    }

    private void later(int delayed, Runnable action) {
        if (delayed > 0) {
            handler.postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /**
     * Here this is null when no child is a RefreshHeader, while SmartRefreshLayout creates its
     * default header when none is given.
     */
    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public SmartRefreshLayout setPrimaryColorsId(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        return setPrimaryColors(colors);
    }

    /** The first colour becomes the header's background. Takes an array (the app passes an IntArray). */
    public SmartRefreshLayout setPrimaryColors(int[] colors) {
        primaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        // Only the header's background gets the first colour in this stub, while
        // SmartRefreshLayout hands the whole array to the header's and footer's own
        // setPrimaryColors, which choose how to use them.
        if (refreshHeader instanceof View && primaryColors != null && primaryColors.length > 0) {
            ((View) refreshHeader).setBackgroundColor(primaryColors[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child != refreshHeader) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            if (child == refreshHeader) {
                // The header waits above the visible area.
                top -= child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
