/*
 * Opens the documents screen for one product. A tap builds arguments with the asset file type and
 * the product's remote id, then posts a navigation event with a DocumentsFragment on the default
 * EventBus.
 */
package de.mitaria.android.mts_smart.adapters;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.DocumentsFragment;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

final class DocumentsClickListener implements View.OnClickListener {

        private final Product asset;

        @Override
        public final void onClick(View v) {

            Bundle bundle = new Bundle();
            bundle.putInt("EntityType", SyncManager.FILE_TYPE_ASSET);
            // Passes the remote id, whereas AssetAdapter.showAsset passes the local id.
            bundle.putLong("EntityId", asset.getRemoteId());


            // Navigate to the documents fragment
            DocumentsFragment fragment = new DocumentsFragment();
            fragment.setArguments(bundle);
            EventBus.getDefault().post(
                    new NavigationEvent(fragment, "DOCUMENTS", R.string.title_documents,
                            true, false, true));

        }

        DocumentsClickListener(Product asset) {
            this.asset = asset;
        }
    }
