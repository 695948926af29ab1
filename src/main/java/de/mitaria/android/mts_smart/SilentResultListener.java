/*
 * Success callback that accepts a result of any type and does nothing with it.
 */
package de.mitaria.android.mts_smart;

import com.google.android.gms.tasks.OnSuccessListener;

//Das Ergebnis wird nicht benötigt
final class SilentResultListener implements OnSuccessListener {

    final MainActivity activity;

    /**
     * The activity is kept in a field, but onSuccess never reads it.
     */
    SilentResultListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess(Object result) { }

}
