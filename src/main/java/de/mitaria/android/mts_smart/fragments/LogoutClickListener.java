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
        // The flag is set before LoginActivity starts.
        MainApplication.getInstance().setAutoLoginSuppressed(true);
        Intent intent = new Intent();
        intent.setClass(mainFragment.getActivity().getApplicationContext(), LoginActivity.class);
        mainFragment.getActivity().startActivity(intent);
        mainFragment.getActivity().finish();
    }

    LogoutClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
