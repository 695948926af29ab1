/*
 * Forwards every click on the view it is attached to to clearStartDate on the owning
 * OrderEditFragment, keeping no state of its own.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class ActionFourClickListener implements View.OnClickListener {
    private final OrderEditFragment owner;

    ActionFourClickListener(OrderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.clearStartDate();
    }
}
