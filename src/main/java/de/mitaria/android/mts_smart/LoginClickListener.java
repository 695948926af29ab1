/*
 * Forwards sign-in button clicks to LoginActivity.onSignInClicked, which hides the keyboard and
 * then starts a login.
 */
package de.mitaria.android.mts_smart;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        loginActivity.onSignInClicked();
    }
}
