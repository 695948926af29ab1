package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the report screen for the asset shown in AssetFragment.
 */
final class ReportClickListener2 implements View.OnClickListener {

    private final AssetFragment assetFragment;

    //region Constructor

    ReportClickListener2(AssetFragment assetFragment) {
        this.assetFragment = assetFragment;
    }

    //endregion

    //region Public overrides

    @Override
    public final void onClick(View v) {

        // open the report screen for the current asset
        Fragment reportFragment = new ReportFragment();
        // Without an asset id, the report screen opens with no arguments.
        if (assetFragment.assetId != null) {
            Bundle args = new Bundle();
            args.putLong("id", assetFragment.assetId);
            reportFragment.setArguments(args);
        }

        // tell the event bus what to display
        EventBus.getDefault().post(new NavigationEvent(
                reportFragment, "REPORT", R.string.title_report, true, false, true));

    }

    //endregion

}
