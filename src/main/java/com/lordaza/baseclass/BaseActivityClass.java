package com.lordaza.baseclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that give their layout through getContentView: onCreate inflates it, binds
 * the views and then calls onViewReady with the intent that started the screen.
 */
public abstract class BaseActivityClass extends AppCompatActivity {

    public abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        onViewReady(savedInstanceState, getIntent());
    }

    public void onViewReady(Bundle savedInstanceState, Intent intent) {
    }
}
