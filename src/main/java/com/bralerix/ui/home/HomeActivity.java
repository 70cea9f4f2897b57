/*
 * Builds home as a four-page pager of fragments (keyboard preview, wallpaper, ApplyFragment and
 * more apps), with four tab icons in the same order. Tapping an icon turns the pager to that page,
 * and every page change marks only the matching icon selected. It opens on more apps when the
 * boolean extra to_more_apps is true, otherwise on the keyboard page, and then calls
 * PrivacyDialog.show. Back never finishes the activity here: it tries the rate dialog and, when
 * tryShow returns false, shows the redeem dialog.
 */
package com.bralerix.ui.home;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.privacy.PrivacyDialog;
import app.rate.RateDialog;
import app.redeem.dialog.RedeemDialogFragment;
import app.ui.binding.HomeActivityBinding;

import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.ui.home.apply.ApplyFragment;
import com.bralerix.ui.home.keyboard.KeyboardPreviewFragment;
import com.bralerix.ui.home.more.MoreAppsFragment;
import com.bralerix.ui.home.wallpaper.WallpaperFragment;

/**
 * Home: the keyboard, wallpaper, more-keyboards and more-apps pages, each picked by its icon.
 * The extra "to_more_apps" opens on more apps. Back offers the rating once, then the redeem popup.
 */
public final class HomeActivity extends AppCompatActivity {
    private ImageView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivityBinding binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bgIV.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages that have been created stay started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new KeyboardPreviewFragment();
                    case 1:
                        return new WallpaperFragment();
                    case 2:
                        return new ApplyFragment();
                    // Any position from 3 up gets more apps; getCount keeps positions within 0 to
                    // 3.
                    default:
                        return new MoreAppsFragment();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // Icon i stands for page i, so this order must match getItem's.
        tabs = new ImageView[]{binding.keyboardPreviewIV, binding.wallpaperIV, binding.keyboardMoreIV, binding.moreAppsIV};
        for (int i = 0; i < tabs.length; i++) {
            // An effectively final copy of i for the lambda to capture.
            int page = i;
            tabs[i].setOnClickListener(v -> binding.viewPager.setCurrentItem(page));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        binding.viewPager.setCurrentItem(getIntent().getBooleanExtra("to_more_apps", false) ? 3 : 0, false);
        // Moving to page 0 while the pager is already there fires no page-selected event, so the
        // icons are marked here directly.
        select(binding.viewPager.getCurrentItem());
        PrivacyDialog.show(this);
    }

    private void select(int page) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == page);
        }
    }

    @Override
    public void onBackPressed() {
        if (!new RateDialog(this).tryShow(this, null)) {
            new RedeemDialogFragment().showSafely(getSupportFragmentManager(), "redeem");
        }
    }
}
