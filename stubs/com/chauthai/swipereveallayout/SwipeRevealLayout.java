// Stand-in for the swipe-reveal-layout library (not served): a FrameLayout whose first child is the
// secondary view and whose last child is the main view; open() slides the main view aside to reveal
// the secondary one, close() slides it back.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;
    ViewBinderHelper helper;
    String id;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean animation) {
        move(true, animation);
        if (helper != null) {
            helper.onOpened(this);
        }
    }

    public void close(boolean animation) {
        move(false, animation);
    }

    public boolean isOpened() {
        return opened;
    }

    private void move(boolean open, boolean animation) {
        opened = open;
        if (getChildCount() < 2) {
            return;
        }
        View main = getChildAt(getChildCount() - 1);
        float target = open ? -getChildAt(0).getWidth() : 0;
        if (animation) {
            main.animate().translationX(target);
        } else {
            main.setTranslationX(target);
        }
    }
}
