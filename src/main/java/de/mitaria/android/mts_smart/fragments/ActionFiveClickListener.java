/*
 * Forwards every click on the view it is attached to to clearEndDate on the owning
 * OrderEditFragment, keeping no state of its own.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class ActionFiveClickListener implements View.OnClickListener {
    private final OrderEditFragment owner;

    ActionFiveClickListener(OrderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.clearEndDate();
    }
}
