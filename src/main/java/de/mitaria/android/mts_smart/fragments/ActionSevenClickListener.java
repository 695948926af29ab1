package de.mitaria.android.mts_smart.fragments;

import android.view.View;

/**
 * Delegates the click to OrderEditFragment.setEndDateFromLocation and keeps no state.
 */
final class ActionSevenClickListener implements View.OnClickListener {
    private final OrderEditFragment owner;

    ActionSevenClickListener(OrderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.setEndDateFromLocation();
    }
}
