/*
 * Static fields shared across the process. Each stays null until its screen assigns it and keeps
 * the last value until reassigned, so readers must check for null.
 */
package com.lordaza.utils;

import android.app.Activity;
import android.widget.TextView;

import com.lordaza.activity.DashBoardActivity;

/**
 * Screens that other screens reach while they are open; each sets its own field.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
    public static Activity selectSocietyActivity;
    public static Activity chooseLanguageActivity;
    public static Activity chooseUserTypeActivity;
    public static Activity filterActivity;
    public static Activity eventDetailsActivity;
    public static Activity eventPaymentActivity;
    public static Activity guestEventPaymentActivity;
    // The date header of the open chat.
    public static TextView tv_block_date;
}
