package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Puts an icon at its leg's starting offset when the leg starts, while the splash has its view.
 */
final class SlideAnimatorListener extends AnimatorListenerAdapter {
    private final float from;
    private final ImageView target;
    private final SplashFragment fragment;

    SlideAnimatorListener(float from, ImageView target, SplashFragment fragment) {
        this.from = from;
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A leg can start after the fragment's view is destroyed; then the icon is left alone.
        if (fragment.getView() != null) {
            // Reset at each start, so every repeat of the intro slides from the same offset.
            target.setTranslationY(from);
        }
    }
}
