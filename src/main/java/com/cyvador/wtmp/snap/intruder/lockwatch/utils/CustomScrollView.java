/*
 * A ScrollView whose scrolling can be switched off at run time through enableScrolling. When it is
 * off, the view stops taking touches away from its children and refuses the down event that starts
 * a gesture, so no drag begins; when it is on, it behaves like a plain ScrollView.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public boolean enableScrolling = true;

    public boolean getEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean isScrollable) {
        this.enableScrolling = isScrollable;
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch with the child views.
        if (!enableScrolling)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is gated, because a view that returns false for the down event receives
        // no later events of that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return enableScrolling && super.onTouchEvent(ev);
        } else
            return super.onTouchEvent(ev);
    }
}
