package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the toggle library's listener: told when a tap switches a view on or off.
 */
public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
