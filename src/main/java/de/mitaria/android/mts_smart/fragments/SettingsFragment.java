/*
 * Settings screen built from the preferences XML resource. While the preferences are created, the
 * license entry gets a LicenseClickListener that shows the license text, and the software entry's
 * summary is filled with the version name. The options menu hides the settings and sync actions on
 * this screen and shows scan results according to the application setting.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.Menu;
import android.view.MenuItem;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    //region Public overrides

    /**
     * Lifecycle: called if the fragment gets created
     **/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The options menu is switched on before super.onCreate, which is where
        // PreferenceFragmentCompat calls onCreatePreferences.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the preferences and sets up the license and software entries
     **/
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.preferences, rootKey);

        // Looked up by key; if the XML lacks the entry, no listener is set and nothing fails.
        Preference preference = findPreference("license_preference");
        if (preference != null)
            preference.setOnPreferenceClickListener(new LicenseClickListener(
                    this));

        preference = findPreference("software_preference");
        if (preference != null) {
            String versionName = this.getString(R.string.versionName);
            if (versionName != null) {
                // The version name is inserted into the about_copyright_software format string as
                // its argument.
                preference.setSummary(this.getResources().getString(R.string.about_copyright_software, versionName));
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

    }

    @Override
    public final void onPause() {

        super.onPause();

    }

    /**
     * Lifecycle: called to create all individual menu buttons
     **/
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {

        // The superclass prepares the menu first; the items below are then adjusted on top of
        // that.
        super.onPrepareOptionsMenu(menu);

        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);

        item = menu.findItem(R.id.action_sync);
        if (item != null)
            item.setVisible(false);

        item = menu.findItem(R.id.action_scan_results);
        if (item != null)
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());

    }

    //endregion

}
