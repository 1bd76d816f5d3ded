/*
 * Runs the common start of a screen in a fixed order. Preferences and tools are created, the
 * subclass's layout is set and its annotated views are bound, and only then is onViewReady called,
 * so subclasses may use all of these there. getCallSociety builds the server interface from the
 * same preferences.
 */
package com.lordaza.baseclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;

/**
 * Base of the screens that give their layout through getContentView: onCreate inflates it, binds
 * the views and then calls onViewReady with the intent that started the screen. The user's
 * preferences, the loader and the server are ready by then.
 */
public abstract class BaseActivityClass extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public Tools tools;

    public abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, so onViewReady and anything it calls can read stored labels and ids.
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        setContentView(getContentView());
        // Binding needs the layout set just above. It runs before onViewReady so bound fields are
        // never null there.
        ButterKnife.bind(this);
        onViewReady(savedInstanceState, getIntent());
    }

    public void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    // The server, with the signed-in user's key and credentials.
    public RestCall getCallSociety() {
        return RestClient.createService(preferenceManager);
    }
}
