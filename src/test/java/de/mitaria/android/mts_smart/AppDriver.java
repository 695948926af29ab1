package de.mitaria.android.mts_smart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.mitaria.android.mts_smart.demo.R;

/** Drives the app as a user does: start from the launcher, through the intro, to the home screen. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the launcher activity and follows the app to the home screen once its data is loaded. */
    public static MainActivity startApp() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity next = follow(start(launch));
        if (next instanceof MainActivity && next.isFinishing()) {
            IntroActivity intro = (IntroActivity) follow(next);
            intro.findViewById(R.id.intro_start).performClick();
            next = follow(intro);
        }
        waitForData();
        return (MainActivity) next;
    }

    /** Builds and starts the activity that the given one started last. */
    public static Activity follow(Activity activity) {
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (at most 20 s) for the first data load from the server, running the main looper meanwhile. */
    public static void waitForData() throws InterruptedException {
        for (int i = 0; i < 400 && MainApplication.getInstance().getServiceConfig().getAssetDao().count() == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the main activity. */
    public static Fragment screen(MainActivity main) {
        idle();
        return main.getVisibleFragment();
    }

    /** Taps the view with the given id on the current screen. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void assertScreen(MainActivity main, Class<? extends Fragment> type) {
        assertEquals(type, screen(main).getClass());
    }
}
