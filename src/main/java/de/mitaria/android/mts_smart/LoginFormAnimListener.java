package de.mitaria.android.mts_smart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Reapplies the form's final visibility when its fade ends: GONE (8) while progress shows, else
 * VISIBLE (0).
 */
final class LoginFormAnimListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean show;

    LoginFormAnimListener(LoginActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.loginFormView.setVisibility(this.show ? 8 : 0);
    }
}
