/*
 * Dialog that offers three targets for one wallpaper address, which is kept in its arguments. On a
 * choice it downloads the image as a bitmap on a worker thread and hands it to WallpaperManager
 * with the matching flags. The outcome returns to the main thread through onSet. On success onSet
 * opens WallpaperResultActivity and closes the dialog; on failure it shows a toast. The ad loaded
 * in initViews is destroyed with the view.
 */
package com.bralerix.ui.home.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.ads.config.AdLoader;
import app.ads.sdk.view.AdHandle;
import app.ui.base.BindingDialogFragment;
import app.ui.binding.WallpaperSetAsBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.App;

/**
 * Sets a wallpaper as the home screen's, the lock screen's or both, then opens the result.
 */
public final class WallpaperSetAsDialog extends BindingDialogFragment<WallpaperSetAsBinding> {
    private AdHandle adHandle;

    public static void open(FragmentManager manager, String url) {
        WallpaperSetAsDialog dialog = new WallpaperSetAsDialog();
        Bundle args = new Bundle();
        // The url travels in the arguments Bundle, so the dialog still has it when the fragment is
        // recreated.
        args.putString(WallpaperDetailActivity.EXTRA_URL, url);
        dialog.setArguments(args);
        dialog.showSafely(manager, "set_as");
    }

    @Override
    protected WallpaperSetAsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WallpaperSetAsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        adHandle = AdLoader.INSTANCE.load(getBinding().adFrame, requireActivity());
    }

    @Override
    protected void setupListeners() {
        // Closes without setting anything. Allowing state loss lets the close go through even
        // after the activity has saved its state.
        getBinding().touchView.setOnClickListener(v -> dismissAllowingStateLoss());
        getBinding().setAsWallpaperTV.setOnClickListener(v -> setAs(WallpaperManager.FLAG_SYSTEM));
        getBinding().setAsLockscreenTV.setOnClickListener(v -> setAs(WallpaperManager.FLAG_LOCK));
        // Both flags are ORed into one value, so a single setBitmap call covers the home and lock
        // screens.
        getBinding().setAsBothTV.setOnClickListener(v -> setAs(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK));
    }

    /** Loads the image and sets it on the worker thread, with the progress shown meanwhile. */
    private void setAs(int which) {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        // Takes the application context, so the worker task holds no reference to this dialog or
        // its activity.
        Context context = requireContext().getApplicationContext();
        String url = requireArguments().getString(WallpaperDetailActivity.EXTRA_URL);
        App.runOnWorker(() -> {
            boolean done;
            try {
                // submit().get() blocks until the download ends, which is why this runs off the
                // main thread. Any exception here, from loading or from setBitmap, turns into done
                // = false.
                Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                // A null crop hint uses the whole bitmap, true allows backup, and which selects
                // home, lock or both.
                WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
                done = true;
            } catch (Exception e) {
                done = false;
            }
            // done is assigned in two branches, so it is copied into an effectively final variable
            // that the lambda can capture.
            boolean result = done;
            new Handler(Looper.getMainLooper()).post(() -> onSet(result, url));
        });
    }

    private void onSet(boolean done, String url) {
        // The dialog may have been dismissed while the worker ran. Without this check,
        // requireContext would throw on a detached fragment.
        if (!isAdded()) {
            return;
        }
        getBinding().progressBar.setVisibility(View.GONE);
        if (done) {
            WallpaperResultActivity.start(requireContext(), url);
            dismissAllowingStateLoss();
        } else {
            Toast.makeText(requireContext(), R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        adHandle.destroy();
        super.onDestroyView();
    }
}
