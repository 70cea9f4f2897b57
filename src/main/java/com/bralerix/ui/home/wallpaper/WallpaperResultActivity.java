/*
 * Confirms that a wallpaper is set. It reads the url extra under WallpaperDetailActivity's key and
 * loads it twice, once as the background and once as the preview. Both the back icon and the
 * button only finish the screen. An ad fills adContainer from onCreate until onDestroy releases
 * it.
 */
package com.bralerix.ui.home.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.config.AdLoader;
import app.ads.sdk.view.AdHandle;
import app.ui.binding.WallpaperResultBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * Tells that the wallpaper is set, over the wallpaper itself.
 */
public final class WallpaperResultActivity extends AppCompatActivity {
    private AdHandle adHandle;

    public static void start(Context context, String url) {
        // Reuses the detail screen's extra key, so the dialog's url passes straight through.
        context.startActivity(new Intent(context, WallpaperResultActivity.class).putExtra(WallpaperDetailActivity.EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperResultBinding binding = WallpaperResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra(WallpaperDetailActivity.EXTRA_URL);
        // These are two independent Glide loads of one address, one for each image view.
        Glide.with(this).load(url).into(binding.bgIV);
        Glide.with(this).load(url).into(binding.previewIV);
        binding.description.setText(R.string.wallpaper_set);
        binding.backIV.setOnClickListener(v -> finish());
        binding.rippleTV.setOnClickListener(v -> finish());
        adHandle = AdLoader.INSTANCE.load(binding.adContainer, this);
    }

    @Override
    protected void onDestroy() {
        adHandle.destroy();
        super.onDestroy();
    }
}
