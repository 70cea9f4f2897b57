/*
 * Shows three titled preview pages in a pager and, below them, either an apply button or an unlock
 * button for the current page. refresh() chooses between them from DetailHelper's applied flags
 * and UnlockManager's loading state; it runs on page change, on resume and after the ad callbacks.
 * unlock() loads a rewarded ad or, once one is loaded, records the page and shows the ad.
 * onAdRewarded marks that page applied and onAdClosed clears the record. The activity listens to
 * UnlockManager from onCreate until onDestroy.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.config.AdLoader;
import app.ads.core.listener.AdEventListener;
import app.ads.sdk.view.AdHandle;
import app.theme.main.ads.UnlockManager;
import app.ui.binding.DetailActivityBinding;
import app.ui.binding.DetailItemBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.plugin.view.viewpager.ViewsPagerAdapter;
import com.bralerix.ui.home.keyboard.KeyboardPreviewFragment;

/**
 * The theme on the WhatsApp (0), Telegram (1) and all (2) keyboards, a page each. WhatsApp and
 * Telegram are locked until a rewarded ad unlocks them, as on the more-keyboards page.
 */
public final class DetailActivity extends AppCompatActivity implements AdEventListener {
    public static final Companion companion = new Companion();
    private static final String EXTRA_INDEX = "index";
    /**
     * Page titles by index; their count is the pager's page count.
     */
    private static final int[] TITLES = {R.string.whatsapp, R.string.telegram, R.string.all_apps};

    private DetailActivityBinding binding;
    private AdHandle adHandle;
    /**
     * The page whose unlock ad is showing, or -1 when none is. onAdRewarded reads this field, so
     * the reward goes to the page that asked even if the user has swiped since.
     */
    private int pendingUnlock = -1;

    public static final class Companion {
        private Companion() {
        }

        public void start(Fragment fragment, int index) {
            fragment.startActivity(new Intent(fragment.requireContext(), DetailActivity.class).putExtra(EXTRA_INDEX, index));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bgImage.setImageResource(WallpaperResolver.getWallpaperId(getResources()));
        binding.backImage.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new ViewsPagerAdapter(TITLES.length, (container, position) -> {
            DetailItemBinding item = DetailItemBinding.inflate(getLayoutInflater(), container, false);
            item.titleText.setText(TITLES[position]);
            item.previewImage.setImageResource(R.drawable.keyboard_preview_screenshot);
            return item.getRoot();
        }));
        // Opens on the page from the extra without animation, or on page 2 when no extra was
        // given.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 2), false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        binding.unlockLayout.setOnClickListener(v -> unlock());
        // Uses the same apply path as the keyboard page, tagged with source detail.
        binding.applyText.setOnClickListener(v -> KeyboardPreviewFragment.applyTheme(this, "detail"));
        UnlockManager.INSTANCE.addListener(this);
        // The handle is kept so onDestroy can destroy the ad.
        adHandle = AdLoader.INSTANCE.load(binding.adContainer, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads DetailHelper's cached flags from the prefs before refresh reads them, so changes
        // made since the last read show up.
        DetailHelper.refresh(this);
        refresh();
    }

    private boolean isLocked(int page) {
        // Only pages 0 and 1 can be locked, each while its own flag is unset; page 2 is never
        // locked.
        return page == 0 ? !DetailHelper.isWhatsAppApplied(this) : page == 1 && !DetailHelper.isTelegramApplied(this);
    }

    /** Apply for an open page; unlock, or its spinner while the ad loads, for a locked one. */
    private void refresh() {
        // Example: on page 1 with its flag unset while an ad loads, apply hides, unlock shows, and
        // the unlock icon gives way to the spinner.
        boolean locked = isLocked(binding.viewPager.getCurrentItem());
        boolean loading = UnlockManager.INSTANCE.isLoading();
        binding.applyText.setVisibility(locked ? View.GONE : View.VISIBLE);
        binding.unlockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.unlockImage.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void unlock() {
        // With no ad loaded, the first tap starts loading and refresh shows the spinner;
        // onAdLoaded refreshes again, and a later tap shows the ad.
        if (UnlockManager.INSTANCE.isAdLoaded()) {
            pendingUnlock = binding.viewPager.getCurrentItem();
            UnlockManager.INSTANCE.showAd(this);
        } else {
            UnlockManager.INSTANCE.loadAd(this);
        }
        refresh();
    }

    @Override
    public void onAdLoaded(String oid) {
        refresh();
    }

    @Override
    public void onAdLoadFailed(String oid, String errorMsg) {
        refresh();
    }

    @Override
    public void onAdRewarded(String oid) {
        // Unlocks only the page recorded when the ad was shown; -1 or page 2 unlocks nothing.
        if (pendingUnlock == 0) {
            DetailHelper.applyWhatsApp(this);
        } else if (pendingUnlock == 1) {
            DetailHelper.applyTelegram(this);
        }
        refresh();
    }

    @Override
    public void onAdClosed(String oid) {
        // Cleared on close, so a later reward unlocks nothing until unlock() records a page again.
        pendingUnlock = -1;
    }

    @Override
    public void onAdShown(String oid) {
        // The shown, show-failed and clicked events keep the interface's default handling.
        AdEventListener.DefaultImpls.onAdShown(this, oid);
    }

    @Override
    public void onAdShowFailed(String oid, String reason) {
        AdEventListener.DefaultImpls.onAdShowFailed(this, oid, reason);
    }

    @Override
    public void onAdClicked(String oid) {
        AdEventListener.DefaultImpls.onAdClicked(this, oid);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener so the shared UnlockManager no longer calls back into this
        // activity.
        UnlockManager.INSTANCE.removeListener(this);
        adHandle.destroy();
        super.onDestroy();
    }
}
