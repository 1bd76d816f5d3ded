/*
 * Keeps one Volley RequestQueue for the whole process, created on first use.
 */
package com.lordaza.fireChat.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class MySingleton {
    private static MySingleton instance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        // The application context keeps the queue from holding an Activity. The context given on
        // the first call decides; contexts given later are ignored.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) instance = new MySingleton(context);
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
