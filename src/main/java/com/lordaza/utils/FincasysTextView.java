/*
 * An AppCompatTextView with one helper that turns a label into a single line that keeps scrolling
 * when it is too wide to fit.
 */
package com.lordaza.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class FincasysTextView extends AppCompatTextView {

    public FincasysTextView(Context context) {
        super(context);
    }

    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shows the text on one line that scrolls when it is too long.
    public void setTextWithMarquee(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // A marquee only runs on a selected view, so without this the long text would stay still;
        // the -1 above repeats the scroll forever.
        setSelected(true);
    }
}
