package de.mitaria.android.mts_smart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Reapplies the form's final visibility when its fade ends: GONE while progress shows, else
 * VISIBLE.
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
        activity.loginFormView.setVisibility(this.show ? View.GONE : View.VISIBLE);
    }
}
