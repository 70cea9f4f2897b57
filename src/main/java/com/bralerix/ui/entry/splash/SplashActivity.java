/*
 * Adds a SplashFragment as the content on first creation only; after a recreation the fragment
 * manager restores the existing fragment, so a second one is never added.
 */
package com.bralerix.ui.entry.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher's screen: it hosts the splash.
 */
public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SplashFragment()).commit();
        }
    }
}
