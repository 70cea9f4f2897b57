/*
 * Hosts KeyboardPreviewFragment and checks its apply button. Without the keyboard package it shows
 * InstallPromoDialog under "install" and sends no broadcast. Once org.example.keyboard is
 * installed in the shadow package manager, apply broadcasts that package's APPLY_THEME action with
 * this app's package as theme_package and shows the theme_applied toast.
 */
package com.bralerix.ui.home.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.install.promotion.InstallPromoDialog;
import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPageTest {

    @Test
    public void applyOffersTheKeyboardUntilInstalledThenSendsItTheTheme() {
        AppCompatActivity activity = Screens.host(new KeyboardPreviewFragment());
        activity.findViewById(R.id.applyV).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("install") instanceof InstallPromoDialog);
        // No broadcast has gone out while the keyboard is missing.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());

        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "org.example.keyboard";
        // Adding the package to the shadow package manager makes the next tap see the keyboard as
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(keyboard);
        activity.findViewById(R.id.applyV).performClick();
        // Index 0 is the apply broadcast, since none was sent before it.
        Intent apply = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("org.example.keyboard.action.APPLY_THEME", apply.getAction());
        assertEquals("org.example.keyboard", apply.getPackage());
        assertEquals(activity.getPackageName(), apply.getStringExtra("theme_package"));
        assertEquals(activity.getString(R.string.theme_applied), ShadowToast.getTextOfLatestToast());
    }
}
