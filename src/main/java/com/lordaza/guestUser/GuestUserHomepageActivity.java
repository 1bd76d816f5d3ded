/*
 * Shows the signed-in guest's full name and the society name on two lines, read from stored
 * preferences once the base class reports that the view is ready.
 */
package com.lordaza.guestUser;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lordaza.R;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

/**
 * Where a registered guest lands: the guest's name and the society.
 */
public class GuestUserHomepageActivity extends BaseActivityClass {
    public TextView tvGuestWelcome;

    @Override
    public int getContentView() {
        return R.layout.activity_guest_user_homepage;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base call runs first; preferenceManager, used below, is inherited from
        // BaseActivityClass.
        super.onViewReady(savedInstanceState, intent);
        tvGuestWelcome = findViewById(R.id.tvGuestWelcome);
        tvGuestWelcome.setText(preferenceManager.getKeyValueString(VariableBag.FULL_NAME) + "\n"
                + preferenceManager.getKeyValueString(PreferenceManager.SOCIETY_NAME));
    }
}
