package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Plays the splash's intro again each time it ends, until its listeners are removed.
 */
final class IntroAnimatorListener extends AnimatorListenerAdapter {
    private final AnimatorSet animatorSet;

    IntroAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling an AnimatorSet also ends it, so listeners must be removed before cancel or
        // the intro starts again.
        animatorSet.start();
    }
}
