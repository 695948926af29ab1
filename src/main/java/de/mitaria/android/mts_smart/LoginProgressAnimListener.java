package de.mitaria.android.mts_smart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Reapplies the spinner's final visibility when its fade ends: VISIBLE (0) while progress shows,
 * otherwise GONE (8).
 */
final class LoginProgressAnimListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean show;

    LoginProgressAnimListener(LoginActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.progressView.setVisibility(this.show ? 0 : 8);
    }
}
