package de.mitaria.android.mts_smart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Reapplies the spinner's final visibility when its fade ends: VISIBLE while progress shows,
 * otherwise GONE.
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
        activity.progressView.setVisibility(this.show ? View.VISIBLE : View.GONE);
    }
}
