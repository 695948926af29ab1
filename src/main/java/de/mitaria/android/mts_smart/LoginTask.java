/*
 * Stores or clears the username and password according to the remember checkbox, then records the
 * checkbox state. doInBackground always reports true. onPostExecute then clears the activity's
 * loginTask, hides the progress view and opens MainActivity, while false would instead mark the
 * password field with an error.
 */
package de.mitaria.android.mts_smart;

import android.content.Intent;
import android.os.AsyncTask;

import de.mitaria.android.mts_smart.demo.R;

final class LoginTask extends AsyncTask {
    LoginActivity activity;
    private String email;
    private String password;

    LoginTask(LoginActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The checkbox, preference and key store calls are posted to the UI thread, and
        // doInBackground returns without waiting for them.
        activity.runOnUiThread(() -> {
            if (activity.rememberCheckBox.isChecked()) {
                activity.saveUsername(email);
                activity.savePassword(password);
            } else {
                activity.saveUsername(null);
                activity.clearPassword();
            }
            activity.setRememberPassword(activity.rememberCheckBox.isChecked());
        });
        return Boolean.valueOf(true);
    }

    @Override
    protected final void onPostExecute(Object result) {
        boolean success = ((Boolean) result).booleanValue();
        // Clearing the field lets attemptLogin start a new login.
        activity.loginTask = null;
        activity.showProgress(false);
        activity.setNameText(null);
        if (success) {
            Intent intent = new Intent();
            intent.setClass(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        activity.passwordField.setError(activity.getString(R.string.error_incorrect_password));
        activity.passwordField.requestFocus();
    }

    @Override
    protected final void onCancelled() {
        // Cancellation resets the same screen state as a finished task but stays on this screen.
        activity.loginTask = null;
        activity.showProgress(false);
        activity.setNameText(null);
    }
}
