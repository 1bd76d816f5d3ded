/*
 * Keeps the one Application object in a static field once onCreate runs; getInstance returns null
 * before that.
 */
package com.lordaza;

import android.app.Application;

/**
 * The application; keeps itself so that code without a context of its own can reach one.
 */
public class AppLevel extends Application {
    private static AppLevel instance;

    public static AppLevel getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
