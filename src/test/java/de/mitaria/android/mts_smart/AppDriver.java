/*
 * Runs the app under Robolectric the way a user would, building each activity from the intent that
 * the previous one started. Every activity's controller is kept in one static map, so the driver
 * can later pause, resume or destroy it. The main looper is pumped while the app's real background
 * work runs. startApp clears what an earlier test left behind, goes from the launcher through the
 * intro if there is one to the home screen, and then waits for the first server data. The other
 * helpers read and tap views on the fragment the main activity shows, so call startApp first.
 */
package de.mitaria.android.mts_smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.mitaria.android.mts_smart.demo.R;

/** Drives the app as a user does: start from the launcher, through the intro, to the home screen. */
public final class AppDriver {
    private AppDriver() {
    }

    // The activities this driver started; Robolectric never stops an activity that finishes
    private static final Map<Activity, ActivityController<? extends Activity>> started = new HashMap<>();

    /** Starts the launcher activity and follows the app to the home screen once its data is loaded. */
    public static MainActivity startApp() throws InterruptedException {
        // An earlier test's activities are gone with its app but still listen for navigation events
        for (Activity activity : started.keySet()) if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        // Cleared only after the loop, because the loop walks this map's keys.
        started.clear();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity next = follow(start(launch));
        // On a first start the main activity finishes at once and starts the intro; tapping its
        // start button leads to a fresh main activity.
        if (next instanceof MainActivity && next.isFinishing()) {
            IntroActivity intro = (IntroActivity) follow(next);
            intro.findViewById(R.id.intro_start).performClick();
            next = follow(intro);
        }
        // The home screen exists before its data; the lists are empty until the first load fills
        // the database.
        waitForData();
        return (MainActivity) next;
    }

    /** Builds and starts the activity that the given one started last. */
    public static Activity follow(Activity activity) {
        // getNextStartedActivity gives null when nothing was started, and start then fails with a
        // NullPointerException.
        Activity next = start(shadowOf(activity).getNextStartedActivity());
        ActivityController<? extends Activity> controller = started.remove(activity);
        // A finishing activity is destroyed here, because Robolectric does not do it by itself; an
        // activity still running keeps its entry for pauseAndResume.
        if (controller != null && activity.isFinishing()) controller.close();
        else if (controller != null) started.put(activity, controller);
        return next;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, so the returned activity is already showing.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (at most 20 s) for the first data load from the server, running the main looper meanwhile. */
    public static void waitForData() throws InterruptedException {
        // At most 400 rounds of 50 ms, so 20 s. The loop ends as soon as any asset is stored, and
        // unlike waitFor it does not fail on a timeout.
        for (int i = 0; i < 400 && MainApplication.getInstance().getDaoSession().getAssetDao().count() == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        // One last idle runs what the final load posted to the main thread.
        idle();
    }

    /** Waits (at most 20 s) until the condition holds, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        // The condition is read once more, so a timeout fails the test instead of passing
        // silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for a short while, so that background threads (a list's filter) can post their results. */
    public static void settle() throws InterruptedException {
        // Ten rounds of 30 ms give other threads about 300 ms to post their results.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        idle();
    }

    /** The user leaves the app and comes back to it. */
    public static void pauseAndResume(Activity activity) {
        // Works only for an activity this driver started; any other activity has no controller
        // here and throws a NullPointerException.
        started.get(activity).pause().resume();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the main activity. */
    public static Fragment screen(MainActivity main) {
        // Idling first applies any pending fragment transaction, so the fragment returned is the
        // one the user would see.
        idle();
        return main.getVisibleFragment();
    }

    /** A view of the screen shown (the screens below keep theirs, some under the same ids). */
    public static View view(MainActivity main, int id) {
        // Searching the screen's own view, not the activity's, avoids finding a view with the same
        // id on a screen further down the stack.
        return screen(main).getView().findViewById(id);
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** Taps the view with the given id on the current screen (in a MainActivity: on the screen shown). */
    public static void tap(Activity activity, int id) {
        (activity instanceof MainActivity ? view((MainActivity) activity, id) : activity.findViewById(id)).performClick();
        // Runs whatever the click posted, such as a fragment change, before the caller checks the
        // result.
        idle();
    }

    public static void assertScreen(MainActivity main, Class<? extends Fragment> type) {
        assertEquals(type, screen(main).getClass());
    }
}
