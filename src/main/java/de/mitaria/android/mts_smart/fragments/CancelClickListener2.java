/*
 * Dialog button handler that cancels whichever dialog it is clicked in, whatever button was
 * pressed.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {

    final AssetFragment fragment;

    CancelClickListener2(AssetFragment assetFragment) {
        this.fragment = assetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
