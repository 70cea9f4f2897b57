/*
 * Runs the splash screen: a staggered bounce of four icons, a progress bar that fills one step per
 * tick, and a wait for the AdLoader ad before opening either the guide or a push screen.
 * onFirstShow starts the timers. A loaded ad leads through finishWhenReady and finishProgress to
 * showAd, and closing the ad or failing to show it opens the next screen. If no ad arrives in
 * time, the timeout opens the next screen without one. All delayed work runs on one main-thread
 * Handler, which finishProgress and onDestroyView clear together.
 */
package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.core.listener.AdEventListener;
import app.theme.main.ads.AdLoader;
import app.theme.main.databinding.SplashFragmentBinding;
import app.theme.ui.base.BaseBindingFragment;

import common.kit.stats.Analytics;
import app.common.net.RateEligibility;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;

import kotlin.text.StringsKt;

public final class SplashFragment
        extends BaseBindingFragment<SplashFragmentBinding> {

    /**
     * Carries the progress ticks, the timeout and the delayed finish, so
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The running intro set, kept so cancelAnimation can end it early.
     */
    private Animator animator;
    /**
     * Uptime at onFirstShow; finishWhenReady measures the one-second minimum from here.
     */
    private long startTime;
    /**
     * Bar value from 0 to 100, raised by one per tick.
     */
    private int progress;
    /**
     * Milliseconds between ticks: 70 with network and 30 without, so 100 ticks span about 7000 or
     * 3000 ms, matching timeoutMillis.
     */
    private long progressInterval;
    private long timeoutMillis;

    /**
     * While true, pausing the fragment finishes the activity; finishProgress clears it before
     * showing the ad, so pauses from then on leave the activity open.
     */
    private boolean finishOnPause = true;

    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        startIntroAnimation();
    }

    /**
     * Each icon rises by slideOffset and falls back, taking 333 ms each way. Icon k starts rising
     * at 333·k ms, just as the icon before it starts falling, so the wave runs from 0 to 1665 ms
     * (the last fall starts at 1332).
     */
    private void startIntroAnimation() {

        ObjectAnimator a1 = createSlideAnimator(getBinding().keyboardIV, 0, slideOffset, 0);
        ObjectAnimator a2 = createSlideAnimator(getBinding().keyboardIV, slideOffset, 0, 333);
        ObjectAnimator b1 = createSlideAnimator(getBinding().wallpaperIV, 0, slideOffset, 333);
        ObjectAnimator b2 = createSlideAnimator(getBinding().wallpaperIV, slideOffset, 0, 666);
        ObjectAnimator c1 = createSlideAnimator(getBinding().snsIV, 0, slideOffset, 666);
        ObjectAnimator c2 = createSlideAnimator(getBinding().snsIV, slideOffset, 0, 999);
        ObjectAnimator d1 = createSlideAnimator(getBinding().moreIV, 0, slideOffset, 999);
        ObjectAnimator d2 = createSlideAnimator(getBinding().moreIV, slideOffset, 0, 1332);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                a1, a2, b1, b2, c1, c2, d1, d2);
        animatorSet.addListener(
                new IntroAnimatorListener(animatorSet));
        animatorSet.start();

        animator = animatorSet;
    }

    private ObjectAnimator createSlideAnimator(
            ImageView target,
            float from,
            float to,
            long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setDuration(333);
        animator.setStartDelay(delay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(
                new SlideAnimatorListener(
                        from,
                        target,
                        this));
        return animator;
    }

    /**
     * Negative, so the icons move up; it is -34 dp in pixels from the system display density, e.g.
     * -102 px at density 3.
     */
    private static final float slideOffset;
    private Runnable progressTicker;
    private Runnable timeoutTask;
    private final AdEventListener adCallback;

    static {
        slideOffset = -34 * Resources.getSystem().getDisplayMetrics().density;
    }

    public SplashFragment() {
        super();
        // Both tasks are kept as fields so removeCallbacks can cancel these exact instances.
        this.progressTicker = () -> advanceProgressFrom(this);
        this.timeoutTask = () -> navigateAway(this);
        this.finishOnPause = true;
        this.adCallback = new AdEventListener() {
            @Override
            public void onAdLoadFailed(String oid, String errorMsg) {
                AdEventListener.DefaultImpls.onAdLoadFailed(this, oid, errorMsg);
            }

            @Override
            public void onAdShown(String oid) {
                AdEventListener.DefaultImpls.onAdShown(this, oid);
            }

            @Override
            public void onAdClicked(String oid) {
                AdEventListener.DefaultImpls.onAdClicked(this, oid);
            }

            @Override
            public void onAdLoaded(String oid) {
                // An ad that loads after the timers have started still waits out the one-second
                // minimum.
                finishWhenReady();
            }

            @Override
            public void onAdShowFailed(String oid, String reason) {
                // finishProgress() has already cleared the timeout, so nothing else leaves.
                openNextScreen(false);
            }

            @Override
            public void onAdRewarded(String oid) {
                AdEventListener.DefaultImpls.onAdRewarded(this, oid);
            }

            @Override
            public void onAdClosed(String oid) {
                // Closing the ad leaves through openNextScreen(true), which defers the finish to a
                // later handler pass.
                openNextScreen(true);
            }
        };
    }

    // Keeps the splash on screen for at least one second before finishing.
    private void finishWhenReady() {
        // Cancelling the timeout first keeps it from opening the next screen while the ad is on
        // its way.
        handler.removeCallbacks(timeoutTask);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // E.g. an ad ready 400 ms after onFirstShow posts the finish 600 ms later; at 1000 ms or
        // more it finishes at once.
        if (elapsed >= 1000) {
            finishProgress();
        } else {
            handler.postDelayed(() -> finishIfAdded(this), 1000 - elapsed);
        }
    }

    private static final void finishIfAdded(SplashFragment splashFragment) {
        // Skips the finish if the fragment is no longer attached, since finishProgress needs its
        // binding and activity.
        if (!splashFragment.isAdded()) {
            return;
        }
        splashFragment.finishProgress();
    }

    private void restartTimeout() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    private void restartProgress() {
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, progressInterval);
    }

    private void stopHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    private void showAd() {
        AdLoader.INSTANCE.showAd(requireActivity());
    }

    @SuppressLint({"SetTextI18n"})
    private void advanceProgress() {
        // Stops at 100 without rescheduling, so the ticker ends by itself.
        if (progress >= 100) {
            return;
        }
        progress++;
        getBinding().progressBar.setProgress(progress);
        restartProgress();
    }

    private static final void advanceProgressFrom(SplashFragment splashFragment) {
        splashFragment.advanceProgress();
    }

    private void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            // Listeners are removed before end() so ending early does not run the set's own end
            // callback.
            animator.removeAllListeners();
            animator.end();
        }
    }

    private void finishProgress() {
        finishOnPause = false;
        progress = 100;
        getBinding().progressBar.setProgress(100);
        getBinding().loadingView.setVisibility(View.GONE);
        cancelAnimation();
        // Clearing the handler stops the ticker and any timeout or delayed finish, so from here
        // only the ad callbacks move on.
        stopHandler();
        showAd();
    }

    private void openNextScreen(boolean closeAfter) {
        FragmentActivity activity = requireActivity();
        Intent intent = activity.getIntent();
        // A non-blank "data" extra on the launching intent routes to PushActivity with that value;
        // a missing, null or blank one routes to GuideActivity.
        String data = intent == null
                ? null : intent.getStringExtra("data");
        if (data == null || StringsKt.isBlank(data)) {
            startActivity(new Intent(getContext(), GuideActivity.class));
        } else {
            PushActivity.companion.start(activity, data);
        }
        if (closeAfter) {
            // With closeAfter, the finish is posted to the handler and runs on a later main-loop
            // pass rather than right away.
            handler.post(() -> finishActivity(activity));
        } else {
            activity.finish();
        }
    }

    private static final void finishActivity(FragmentActivity activity) {
        activity.finish();
    }

    private static final void navigateAway(SplashFragment splashFragment) {
        splashFragment.openNextScreen(false);
    }

    @Override
    protected void onFirstShow() {
        startTime = SystemClock.uptimeMillis();
        boolean hasNetwork = RateEligibility.isNetworkAvailable(requireContext().getApplicationContext());
        if (hasNetwork) {
            progressInterval = 70;
            timeoutMillis = 7000;
            AdLoader adLoader = AdLoader.INSTANCE;
            adLoader.addListener(adCallback);
            // With an ad already loaded, no load or timeout is started; the ticker runs and
            // finishWhenReady posts the finish about one second on.
            if (adLoader.isAdLoaded()) {
                restartProgress();
                finishWhenReady();
                return;
            }
            // Otherwise loading starts and control falls through to start the ticker and the
            // timeout; whichever of onAdLoaded and the timeout comes first decides the path.
            adLoader.loadAd(requireActivity());
        } else {
            progressInterval = 30;
            timeoutMillis = 3000;
            Toast.makeText(
                    requireContext().getApplicationContext(),
                    R.string.out_of_network,
                    Toast.LENGTH_SHORT).show();
        }
        restartProgress();
        restartTimeout();
    }

    @Override
    public void onDestroyView() {
        // AdLoader is a shared instance, so the callback is unregistered to keep ad events from
        // reaching this fragment after its view is gone.
        AdLoader.INSTANCE.removeListener(adCallback);
        cancelAnimation();
        stopHandler();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (finishOnPause) {
            requireActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Logs one splash_normal show event each time a view is created.
        Analytics.onEvent(getContext(), "splash_normal", "show", null);
    }

    @Override
    protected SplashFragmentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return SplashFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }
}
