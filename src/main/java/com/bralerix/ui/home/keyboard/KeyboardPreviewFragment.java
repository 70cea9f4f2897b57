/*
 * Shows the wallpaper behind a keyboard preview, with an apply button and an ad container handed
 * to the base fragment. Its static applyTheme is also used by the detail screen. With a keyboard
 * installed it broadcasts the theme and confirms with a toast; otherwise it opens the install
 * promotion, tagged with the caller's source.
 */
package com.bralerix.ui.home.keyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.install.promotion.InstallPromoDialog;
import app.theme.ui.base.BaseAdBindingFragment;
import app.ui.binding.MainKeyboardPreviewFragmentBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.KeyboardManager;
import com.bralerix.plugin.manager.WallpaperResolver;

/**
 * The keyboard page: the theme on a keyboard preview, and apply.
 */
public final class KeyboardPreviewFragment extends BaseAdBindingFragment<MainKeyboardPreviewFragmentBinding> {

    /** Sends the theme to the installed keyboard; with none, offers to install it. */
    public static void applyTheme(FragmentActivity activity, String source) {
        if (KeyboardManager.isKeyboardInstalled(activity)) {
            KeyboardManager.applyTheme(activity);
            // The toast confirms only that the broadcast was sent; sendBroadcast gets no reply
            // from the keyboard.
            Toast.makeText(activity, R.string.theme_applied, Toast.LENGTH_SHORT).show();
        } else {
            InstallPromoDialog.LAUNCHER.show(activity, activity.getSupportFragmentManager(), source);
        }
    }

    @Override
    protected void onBindingReady() {
        getBinding().keyboardBackgroundIV.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
    }

    @Override
    protected void setupListeners() {
        // The keyboard_page tag tells the install promotion which screen asked.
        getBinding().applyV.setOnClickListener(v -> applyTheme(requireActivity(), "keyboard_page"));
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    protected MainKeyboardPreviewFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MainKeyboardPreviewFragmentBinding.inflate(inflater, container, false);
    }
}
