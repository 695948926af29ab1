/*
 * Failure callback for a Play services task. When the exception can be resolved by the user, it
 * starts the resolution flow on the activity with request code 5, so the result comes back to that
 * activity. Any other exception is ignored.
 */
package de.mitaria.android.mts_smart;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

final class ResolutionFailureHandler implements OnFailureListener {

    final MainActivity activity;

    ResolutionFailureHandler(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            try
            {	//Versuch, das Problem durch Eröffnen des Auswahldialogs zu beheben
                ((ResolvableApiException) exception).startResolutionForResult(activity, 5);
            }
            catch (IntentSender.SendIntentException sendEx) { }
            // Non-resolvable failures fall through to the end of the method without any action.
            return;
        }
    }

}
