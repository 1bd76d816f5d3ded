/*
 * An AppCompatEditText that adds no behavior of its own; both constructors pass straight to the
 * parent, so it works from layouts and from code.
 */
package com.lordaza.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text box.
 */
public class FincasysEditText extends AppCompatEditText {

    public FincasysEditText(Context context) {
        super(context);
    }

    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
