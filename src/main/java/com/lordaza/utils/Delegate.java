package com.lordaza.utils;

import com.lordaza.activity.DashBoardActivity;

/**
 * Screens that other screens reach while they are open; each sets its own field.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
}
