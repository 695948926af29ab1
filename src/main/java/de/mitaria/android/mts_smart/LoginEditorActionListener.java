/*
 * Passes the password field's editor actions to LoginActivity.handleEditorAction; its boolean
 * result tells the field whether the action was consumed.
 */
package de.mitaria.android.mts_smart;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity loginActivity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        return loginActivity.handleEditorAction(actionId);
    }
}
