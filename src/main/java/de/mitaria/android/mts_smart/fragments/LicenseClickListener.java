package de.mitaria.android.mts_smart.fragments;

import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.text.Html;

import de.mitaria.android.mts_smart.demo.R;

/**
 * Shows the open source license text, parsed as HTML, in a dialog with a single OK button.
 */
final class LicenseClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    //region Constructor

    LicenseClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    //endregion

    //region Public overrides

    /**
     * Open source license entry in settings has been clicked
     **/
    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // show the license text in an alert box
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this.fragment.getActivity());
        builder.setTitle(this.fragment.getString(R.string.open_source_license_preference))
                .setMessage(Html.fromHtml(this.fragment.getString(R.string.open_source_license_text)))
                .setPositiveButton(
                        this.fragment.getString(R.string.ok), NoOpClickListener.INSTANCE)
                .create().show();

        // Returning true marks the click as handled.
        return true;
    }

    //endregion

}
