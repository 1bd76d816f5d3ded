/*
 * Folds long text to three lines. setContent must be called for the tap toggle to exist, and every
 * call starts folded again.
 */
package com.lordaza.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view that shows the first lines of a long text; a tap shows all of it, another tap
 * folds it again.
 */
public class SeeMoreTextView extends FincasysTextView {
    private static final int FOLDED_LINES = 3;
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
        expanded = false;
        setMaxLines(FOLDED_LINES);
        // This replaces any click listener set earlier on this view.
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit, so the whole text shows.
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }
}
