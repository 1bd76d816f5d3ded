/*
 * Adds nothing to AppCompatButton; the two constructors let it be created in code or inflated from
 * a layout.
 */
package com.lordaza.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button.
 */
public class FincasysButton extends AppCompatButton {

    public FincasysButton(Context context) {
        super(context);
    }

    public FincasysButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
