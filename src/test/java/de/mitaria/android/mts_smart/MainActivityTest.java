/*
 * Each test starts the app with AppDriver.startApp and then drives the main activity directly,
 * either through the menu, back presses and onRequestPermissionsResult, or through Robolectric
 * shadows for dialogs, permissions, activity results, tones and the vibrator. The answer helper
 * clicks a button on the activity's current dialog and checks that the dialog closes. restart
 * builds a new LoginActivity and follows it, so the main activity's start-up checks run again. NFC
 * tags are put together by reflection: a proxy of the tag service that reports success, and extras
 * per technology, delivered through onNewIntent.
 */
package de.mitaria.android.mts_smart;

import static de.mitaria.android.mts_smart.AppDriver.assertScreen;
import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.CheckBoxPreference;
import android.widget.TextView;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.AssetFragment;
import de.mitaria.android.mts_smart.fragments.IntroPageFragment;
import de.mitaria.android.mts_smart.fragments.OrderEditFragment;
import de.mitaria.android.mts_smart.fragments.OrdersFragment;
import de.mitaria.android.mts_smart.fragments.ReportFragment;
import de.mitaria.android.mts_smart.fragments.SettingsFragment;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;

/** The main activity's own jobs: intro, settings, back and its dialogs, permissions, results, NFC. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void introFromTheMenuShowsSevenPagesAndCloses() throws Exception {
        MainActivity main = startApp();
        selectMenuItem(main, R.id.action_intro);
        // The main activity stays open and keeps its controller; follow returns the intro it
        // started.
        IntroActivity intro = (IntroActivity) AppDriver.follow(main);
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        assertEquals(7, pager.getAdapter().getCount());
        for (int page = 0; page < 7; page++) {
            pager.setCurrentItem(page);
            // Idling lets the pager create the fragment of the page just selected before the test
            // looks it up.
            idle();
            assertTrue(((TextView) page(intro, page).getView().findViewById(R.id.intro_text)).getText().length() > 0);
        }
        pager.setCurrentItem(1);
        idle();
        // The link on page 1 must start a view intent for a PNG image.
        page(intro, 1).getView().findViewById(R.id.intro_link).performClick();
        Intent download = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("image/png", download.getType());
        tap(intro, R.id.intro_start);
        assertTrue(intro.isFinishing());
        // Drains every intent the intro started. Opened from the menu, it must return to the
        // existing main activity and not start a new one.
        for (Intent next; (next = shadowOf(intro).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void settingsFromTheMenuDriveScanFeedbackAndShowLicenceAndVersion() throws Exception {
        MainActivity main = startApp();
        selectMenuItem(main, R.id.action_settings);
        SettingsFragment settings = (SettingsFragment) screen(main);
        for (String key : new String[] {"auto_login_preference", "map_type_preference", "report_damage_email_preference", "report_service_email_preference"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        MainApplication app = MainApplication.getInstance();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        ((CheckBoxPreference) settings.findPreference("scan_sound_preference")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("scan_vibrate_preference")).setChecked(false);
        // Runs what the preference change posted before the checks below.
        idle();
        // Tones played by earlier steps remain counted, so the check measures the difference from
        // here.
        int tones = ShadowToneGenerator.getPlayedTones().size();
        app.playTone(false);
        app.vibrate();
        assertEquals(tones, ShadowToneGenerator.getPlayedTones().size());
        // With both boxes off, no tone is added and the vibrator reports 0 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        ((CheckBoxPreference) settings.findPreference("scan_sound_preference")).setChecked(true);
        ((CheckBoxPreference) settings.findPreference("scan_vibrate_preference")).setChecked(true);
        app.playTone(false);
        app.vibrate();
        // With both boxes on, exactly one tone is added and the vibration lasts 500 ms.
        assertEquals(tones + 1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        settings.findPreference("license_preference").performClick();
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertTrue(((TextView) licence.findViewById(android.R.id.message)).getText().length() > 0);
        assertEquals(main.getString(R.string.about_copyright_software, main.getString(R.string.versionName)),
                settings.findPreference("software_preference").getSummary().toString());
    }

    @Test
    public void backAtHomeAsksBeforeLeaving() throws Exception {
        MainActivity main = startApp();
        // Back on the home screen opens a dialog; the negative button keeps the activity, the
        // positive one finishes it.
        main.onBackPressed();
        answer(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingAnOrderWithChangesAsksToDiscardThem() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_dispo);
        tap(main, R.id.button_add_order);
        // A new, empty order form.
        assertScreen(main, OrderEditFragment.class);
        ((TextView) screen(main).getView().findViewById(R.id.order_comment)).setText("Needs a crane");
        // The typed comment counts as a change, so back asks before leaving the form.
        main.onBackPressed();
        answer(main, DialogInterface.BUTTON_NEGATIVE);
        assertScreen(main, OrderEditFragment.class);
        main.onBackPressed();
        answer(main, DialogInterface.BUTTON_POSITIVE);
        assertScreen(main, OrdersFragment.class);
    }

    @Test
    public void cameraAndLocationAreAskedForAtStartThenTheSettingsChecked() throws Exception {
        MainActivity main = startApp();
        String[] both = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        // Both permissions are requested together at start, location first.
        assertArrayEquals(both, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Location off: the settings check fails and its resolution is started (request code 5).
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        // Request code 1 with both results 0, which is PERMISSION_GRANTED.
        main.onRequestPermissionsResult(1, both, new int[] {0, 0});
        // The settings check answers asynchronously; idling delivers its failure.
        idle();
        assertEquals(5, shadowOf(main).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void locationRationaleAsksAgainOnOkAndNotOnCancel() throws Exception {
        // The first start goes through the intro and the first data load, so restart later goes
        // straight to the main activity.
        startApp();
        // With the rationale flag set, the main activity shows its explaining dialog instead of
        // requesting the permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MainActivity main = restart();
        // Cancel leaves the permission without a request.
        answer(main, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getLastRequestedPermission());
        main = restart();
        answer(main, DialogInterface.BUTTON_POSITIVE);
        // OK requests location alone, with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Granted: then the camera is asked for (request code 2)
        main.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
        // Only after location is granted does the main activity ask for the camera.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void reportPhotoResultBecomesTheAttachment() throws Exception {
        MainActivity main = startApp();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Without an activity that resolves the capture intent, the photo button starts nothing.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Makes sure the public pictures directory exists before the photo button is tapped.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        tap(main, R.id.button_report);
        assertScreen(main, ReportFragment.class);
        tap(main, R.id.buttonTakePicture);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // No URI is set before the result comes back.
        assertNull(MainApplication.getInstance().getCurrentUri());
        // The result carries no data; the attachment must come from the EXTRA_OUTPUT the capture
        // intent was given.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), MainApplication.getInstance().getCurrentUri());
    }

    @Test
    public void ndefTextTagOpensItsAssetAndAnEmptyTagIsPassedOver() throws Exception {
        MainActivity main = startApp();
        // Collects exceptions thrown on other threads instead of ending the run; the list is
        // thread-safe because the handler runs on those threads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A tag with no message comes first; the app must pass over it without opening a
            // screen.
            main.onNewIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(6, ndef(null))));
            // The same main activity must then still open the asset of a valid text record.
            assertOpensAsset(main, tag(6, ndef(new NdefMessage(NdefRecord.createTextRecord("en", "MTS;04A1B2C3D4E5F6")))), 4L);
            // Nothing crashed on any thread while the empty tag was handled.
            assertEquals(List.of(), crashes);
        } finally {
            // Restores the earlier handler even when an assertion fails, so later tests see the
            // usual one.
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }

    @Test
    public void nfcATagOpensTheAssetOfItsCode() throws Exception {
        MainActivity main = startApp();
        byte[] atqa = {0x44, 0x00};
        ContactInfo tracker = TrackerDataHelper.findTrackerByName("QR-0002");
        // Makes tracker QR-0002's identifier the ATQA bytes read as ASCII, so a tag with these
        // bytes matches that tracker.
        tracker.setTrackerIdentifier(new String(atqa, StandardCharsets.US_ASCII));
        // Saved to the database, because the app looks the tracker up there.
        MainApplication.getInstance().getDaoSession().getTrackerDao().update(tracker);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", atqa);
        // The NfcA tag's code leads to asset 2.
        assertOpensAsset(main, tag(1, nfcA), 2L);
    }

    // --- helpers

    private static void selectMenuItem(MainActivity main, int id) {
        // Goes through the same entry point as a tap on an options menu item.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id));
        idle();
    }

    private static IntroPageFragment page(IntroActivity intro, int page) {
        for (Fragment fragment : intro.getSupportFragmentManager().getFragments()) {
            // The pager creates its fragments in any order, so the page is found by its argument
            // and not by its position.
            if (fragment.getArguments().getInt("page") == page) return (IntroPageFragment) fragment;
        }
        // The page's fragment has not been created.
        throw new AssertionError("page " + page);
    }

    private static void answer(MainActivity main, int button) {
        // Idling first lets a dialog that was posted appear.
        idle();
        AlertDialog dialog = main.getDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
        // The click must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** The app started again from its launcher (Demo login) once it has been set up. */
    private static MainActivity restart() {
        // Built without an intent, the demo-flavour LoginActivity logs itself in and starts the
        // main activity that follow returns.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return (MainActivity) AppDriver.follow(login);
    }

    /** The extras of an NDEF tag holding the message (null: a tag written with none). */
    private static Bundle ndef(NdefMessage message) {
        // The extras that Ndef reads from a tag; a null message stands for a tag written with
        // none.
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, message);
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_ONLY);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, 2);
        return ndef;
    }

    /** A tag with one technology (1 NfcA, 6 Ndef) whose reader answers every call with success. */
    private static Tag tag(int tech, Bundle extras) throws Exception {
        // The tag service interface is loaded by name, because the code does not refer to it
        // directly.
        Class<?> service = Tag.class.getClassLoader().loadClass("android.nfc.INfcTag");
        Object answers = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null);
        // The arguments follow Tag's constructor: id bytes, the one technology, its extras, a
        // handle of 1, a cookie of 1 and the tag service proxy.
        return ReflectionHelpers.callConstructor(Tag.class,
                ClassParameter.from(byte[].class, new byte[] {4, 1, 2, 3}), ClassParameter.from(int[].class, new int[] {tech}),
                ClassParameter.from(Bundle[].class, new Bundle[] {extras}), ClassParameter.from(int.class, 1),
                ClassParameter.from(long.class, 1L), ClassParameter.from(service, answers));
    }

    private static void assertOpensAsset(MainActivity main, Tag tag, long assetId) throws InterruptedException {
        // Delivered as a newly discovered tag, as when one is held to the device.
        main.onNewIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // The asset is looked up on another thread, so the test waits for the screen to switch,
        // for at most 20 s.
        AppDriver.waitFor(() -> screen(main) instanceof AssetFragment);
        assertScreen(main, AssetFragment.class);
        // The asset screen receives its asset in the id argument.
        assertEquals(assetId, screen(main).getArguments().getLong("id"));
    }
}
