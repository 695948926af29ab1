package de.mitaria.android.mts_smart.fragments;

import android.support.v7.app.q;
import android.support.v7.preference.r;
import android.text.Html;

import de.mitaria.android.mts_smart.demo.R;

/**
 * Shows the open source license text, parsed as HTML, in a dialog with a single OK button.
 */
final class LicenseClickListener implements r {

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
    public final boolean a() {

        // show the license text in an alert box
        q builder = new q(
                this.fragment.l());
        builder.a(this.fragment.a(R.string.open_source_license_preference))
                .b(Html.fromHtml(this.fragment.a(R.string.open_source_license_text)))
                .a(
                        this.fragment.a(R.string.ok), NoOpClickListener.INSTANCE)
                .b().show();

        // Returning true marks the click as handled.
        return true;
    }

    //endregion

}
