package de.mitaria.android.mts_smart.fragments;

import android.content.Intent;
import android.view.View;

import de.mitaria.android.mts_smart.LoginActivity;
import de.mitaria.android.mts_smart.MainApplication;

/**
 * Marks the user logged out, starts LoginActivity and finishes the activity returned by getActivity(), which
 * removes it from the back stack.
 */
final class LogoutClickListener implements View.OnClickListener {

    private final MainFragment mainFragment;

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.mainFragment;
        // The flag is set before LoginActivity starts.
        MainApplication.getInstance().setAutoLoginSuppressed(true);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity().getApplicationContext(), LoginActivity.class);
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().finish();
    }

    LogoutClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
