package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the toggle library's labelled switch (the library is not served): shows the label
 * of its state, and a tap switches it and tells the listener.
 */
public class LabeledSwitch extends ToggleableView {
    private static final int ON_COLOR = 0xFF2E7D32;
    private static final int OFF_COLOR = 0xFF757575;
    private String labelOn = "ON";
    private String labelOff = "OFF";
    private OnToggledListener onToggledListener;

    /**
     * Attributes such as colors and labels are not read from the layout here; the library's
     * LabeledSwitch takes them from XML.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setOnClickListener(v -> {
            setOn(!isOn);
            if (onToggledListener != null) onToggledListener.onSwitched(this, isOn);
        });
        show();
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        show();
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        show();
    }

    @Override
    public void setOn(boolean on) {
        super.setOn(on);
        show();
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }

    private void show() {
        setText(isOn ? labelOn : labelOff);
        setBackgroundColor(isOn ? ON_COLOR : OFF_COLOR);
    }
}
