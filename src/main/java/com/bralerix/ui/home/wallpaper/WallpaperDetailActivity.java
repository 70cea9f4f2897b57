/*
 * Shows one wallpaper, whose address arrives in the url extra, at full size with a back button, an
 * apply button and an ad slot. Apply opens WallpaperSetAsDialog for the same address. The ad
 * handle taken in onCreate is released in onDestroy. start builds the launching intent, and
 * ownWallpaperUrl builds an android.resource address from the package name and the resolved
 * wallpaper resource id.
 */
package com.bralerix.ui.home.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.config.AdLoader;
import app.ads.sdk.view.AdHandle;
import app.ui.binding.WallpaperDetailActivityBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.WallpaperResolver;

/**
 * A wallpaper full size; apply offers where to set it.
 */
public final class WallpaperDetailActivity extends AppCompatActivity {
    /**
     * The same key is used by WallpaperResultActivity and WallpaperSetAsDialog, so the url passes
     * between all three under one name.
     */
    static final String EXTRA_URL = "url";
    private AdHandle adHandle;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WallpaperDetailActivity.class).putExtra(EXTRA_URL, url));
    }

    /** The address of the theme's own wallpaper, for Glide. */
    public static String ownWallpaperUrl(Context context) {
        return "android.resource://" + context.getPackageName() + "/" + WallpaperResolver.getWallpaperId(context.getResources());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperDetailActivityBinding binding = WallpaperDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra(EXTRA_URL);
        Glide.with(this).load(url).placeholder(R.color.wallpaper_feed_placeholder).into(binding.previewImage);
        binding.backImage.setOnClickListener(v -> finish());
        binding.applyText.setOnClickListener(v -> WallpaperSetAsDialog.open(getSupportFragmentManager(), url));
        adHandle = AdLoader.INSTANCE.load(binding.adContainer, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad loaded in onCreate before the activity goes away.
        adHandle.destroy();
        super.onDestroy();
    }
}
