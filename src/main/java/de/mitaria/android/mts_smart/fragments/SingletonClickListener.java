/*
 * One shared, stateless click listener, reached through instance, that calls
 * AssetFragment.showReport whatever view was clicked.
 */
package de.mitaria.android.mts_smart.fragments;

import android.view.View;

final class SingletonClickListener implements View.OnClickListener {
    static final View.OnClickListener instance = new SingletonClickListener();

    private SingletonClickListener() {
    }

    @Override
    public void onClick(View v) {
        AssetFragment.showReport();
    }
}
