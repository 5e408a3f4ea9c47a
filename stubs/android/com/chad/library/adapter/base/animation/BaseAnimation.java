// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators BaseQuickAdapter plays on an item view when it first comes on screen. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
