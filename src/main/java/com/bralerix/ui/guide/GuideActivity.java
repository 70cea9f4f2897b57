/*
 * Sets up the first-run guide: the wallpaper as background, a description, a pager showing one
 * drawable from PAGES per page, and a dot indicator tied to that pager. Continue and close both
 * start HomeActivity and finish, so back from home does not return to the guide.
 */
package com.bralerix.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.GuideActivityBinding;
import app.ui.binding.GuideItemBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.plugin.view.viewpager.ViewsPagerAdapter;
import com.bralerix.ui.home.HomeActivity;

/**
 * The first-run guide: pages that turn by themselves, then home.
 */
public final class GuideActivity extends AppCompatActivity {
    /**
     * One guide page per drawable; the array length is both the pager's page count and the
     * indicator's dot count.
     */
    private static final int[] PAGES = {R.drawable.keyboard_preview_screenshot, R.drawable.wallpaper, R.drawable.keyboard_background};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideActivityBinding binding = GuideActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bgIV.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
        binding.descTV.setText(R.string.guide_desc);
        binding.viewPager.setAdapter(new ViewsPagerAdapter(PAGES.length, (container, position) -> {
            GuideItemBinding item = GuideItemBinding.inflate(getLayoutInflater(), container, false);
            item.guideIV.setImageResource(PAGES[position]);
            return item.getRoot();
        }));
        // Set after the adapter, because the indicator reads the pager's adapter to count its dots
        // when it draws.
        binding.indicator.setViewPager(binding.viewPager);
        binding.continueTV.setOnClickListener(v -> goHome());
        binding.closeIV.setOnClickListener(v -> goHome());
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
