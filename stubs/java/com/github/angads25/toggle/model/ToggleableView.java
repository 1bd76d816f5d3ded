package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the toggle library's base view (the library is not served): a view that is on or
 * off and tells its listener when a tap switches it.
 */
public class ToggleableView extends AppCompatTextView {
    /**
     * This extends a text view; the library's ToggleableView extends View.
     */
    protected boolean isOn;

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        refreshDrawableState();
    }
}
