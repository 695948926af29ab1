package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the documents screen for the asset shown in AssetFragment.
 */
final class DocumentsClickListener implements View.OnClickListener {

    private final AssetFragment fragment;

    //region Constructor

    DocumentsClickListener(AssetFragment assetFragment) {
        this.fragment = assetFragment;
    }

    //endregion

    //region Public overrides

    @Override
    public final void onClick(View v) {

        // open the documents screen for the current asset
        Fragment documentsFragment = new DocumentsFragment();
        // Arguments are attached only when the asset id resolves to a stored product. Otherwise
        // the documents screen opens without arguments.
        if (fragment.assetId != null) {
            Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(fragment.assetId);
            if (asset != null) {
                Bundle args = new Bundle();
                // entity type and id the documents belong to
                args.putInt("EntityType", SyncManager.FILE_TYPE_ASSET);
                // Documents are keyed by the asset's category id, not by its product id.
                args.putLong("EntityId", asset.getRemoteId());
                documentsFragment.setArguments(args);
            }
        }

        // tell the event bus what to display
        EventBus.getDefault().post(new NavigationEvent(
                documentsFragment, "DOCUMENTS", R.string.title_documents, true, false, true));

    }

    //endregion

}
