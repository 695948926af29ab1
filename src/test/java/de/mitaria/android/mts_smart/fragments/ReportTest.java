/*
 * Drives the app under Robolectric to the report screen and checks the e-mail intent it builds:
 * recipient, subject, body text and photo attachment. Each test stores the two report recipients
 * in the default shared preferences with setRecipients, starts the app with AppDriver.startApp and
 * moves to the report screen. takePhoto registers a camera, fills the capture target on success
 * and feeds the result back before send is called, so the attachment is settled by then. send taps
 * Send and unwraps the ACTION_SEND intent from the chooser that wraps it.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.assertScreen;
import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static de.mitaria.android.mts_smart.AppDriver.text;
import static de.mitaria.android.mts_smart.AppDriver.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Product;

/** Damage and service reports by e-mail, reached from the home screen and from an asset's details. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Body lines are joined with the platform line separator, so expected bodies are built with NL
     * and not a literal "\n".
     */
    private static final String NL = System.getProperty("line.separator");

    /**
     * Damage is the category shown first, so a report opened from an asset gets the damage
     * recipient and a subject from the asset's name and bracketed number; the body gets the
     * description, then an object line, then a location line.
     */
    @Test
    public void damageReportForAssetCarriesRecipientSubjectTextAndPhoto() throws Exception {
        // Both recipients are stored so the test can tell them apart; with the damage category,
        // only the first must appear.
        setRecipients("damage@example.org", "service@example.org");
        MainActivity main = startApp();
        main.navigateToAsset("QR-0001"); // an NFC tag read on the home screen opens the asset
        assertScreen(main, AssetFragment.class);
        tap(main, R.id.button_report);
        assertScreen(main, ReportFragment.class);
        assertEquals("damage@example.org", text(main, R.id.email));
        // The subject has two spaces before the bracketed number while the asset line has one;
        // both strings are compared exactly, so that spacing is part of what is checked.
        assertEquals("Schadensmeldung: Excavator E1  (M-1001)", text(main, R.id.editTextSubjectText));
        assertEquals("Excavator E1 (M-1001)", text(main, R.id.textViewAssetText));
        ((EditText) view(main, R.id.descriptionText)).setText("Hydraulic leak");

        // takePhoto returns the output URI named in the capture intent; with RESULT_OK that file
        // now holds a JPEG, so the same URI must come back as EXTRA_STREAM.
        Uri photo = takePhoto(main, Activity.RESULT_OK);
        Intent mail = send(main);
        assertArrayEquals(new String[] {"damage@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Schadensmeldung: Excavator E1  (M-1001)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the description, then the Objekt line, then a Standort line with the
        // location name and the last position, its numbers written with a comma as the decimal
        // separator.
        assertEquals("Hydraulic leak" + NL + "Objekt: Excavator E1 (M-1001)" + NL + "Standort: Main yard  (9,966100/53,543600)",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(photo, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // message/rfc822 is the MIME type of an e-mail message.
        assertEquals("message/rfc822", mail.getType());
    }

    /**
     * Switching the category spinner to position 1 changes both the recipient and the subject
     * prefix, and the recipient keeps following the preference while the screen stays open.
     */
    @Test
    public void serviceReportWithoutPhotoFollowsRecipientSetting() throws Exception {
        setRecipients("damage@example.org", "service@example.org");
        MainActivity main = startApp();
        tap(main, R.id.button_report);
        ((Spinner) view(main, R.id.category)).setSelection(1);
        // A Spinner's selection listener runs from the looper, not inside setSelection, so idle is
        // needed before the fields reflect the new category.
        idle();
        assertEquals("service@example.org", text(main, R.id.email));
        assertEquals("Serviceanfrage:", text(main, R.id.editTextSubjectText));
        setRecipients("damage@example.org", "workshop@example.org"); // changed while the report is open
        // idle again, so the stored preference change reaches the open screen before the email
        // field is read.
        idle();
        assertEquals("workshop@example.org", text(main, R.id.email));
        ((EditText) view(main, R.id.descriptionText)).setText("Yearly inspection");

        // The capture intent already named an output URI, but a cancelled result must leave no
        // attachment, which the null EXTRA_STREAM below checks.
        takePhoto(main, Activity.RESULT_CANCELED); // the camera was left without a photo
        Intent mail = send(main);
        assertArrayEquals(new String[] {"workshop@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Serviceanfrage:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no asset chosen, the body is only the description, without the Objekt and Standort
        // lines.
        assertEquals("Yearly inspection", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * A QR scan from the report and an NFC read while the report is open both swap the report's
     * asset; an asset with neither location nor position hides the location line.
     */
    @Test
    public void assetPickedByScanAndByNfcTag() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_report);
        tap(main, R.id.buttonScan);
        QrScanFragment scan = (QrScanFragment) screen(main);
        Barcode code = new Barcode();
        // The raw value holds a label and the tracker code separated by a semicolon; QR-0002 is
        // expected to resolve to Pump P7.
        code.rawValue = "label;QR-0002";
        scan.onBarcodeDetected(code); // the decoded label as the detector hands it on
        assertScreen(main, ReportFragment.class);
        assertEquals("Pump P7 (M-1002)", text(main, R.id.textViewAssetText));
        assertEquals("Schadensmeldung: Pump P7  (M-1002)", text(main, R.id.editTextSubjectText));

        // Pump P7 has a location, so the line is shown here; this is the contrast to the GONE
        // check after the NFC read.
        assertEquals(View.VISIBLE, view(main, R.id.textViewLocationText).getVisibility());

        // The record is changed and written through the asset DAO before the NFC read; the hidden
        // location line checked below rests on that write.
        Product containers = TrackerDataHelper.findAsset(3L); // no location and no position
        containers.setLastLocationId(null);
        containers.setLastLongitude(0);
        containers.setLastLatitude(0);
        MainApplication.getInstance().getDaoSession().getAssetDao().update(containers);
        main.navigateToAsset("QR-0003"); // an NFC tag read on the report screen
        // The NFC read keeps the report screen open and only replaces the asset shown and the
        // subject built from it.
        assertScreen(main, ReportFragment.class);
        assertEquals("Containers 20 ft (C-2000)", text(main, R.id.textViewAssetText));
        assertEquals(View.GONE, view(main, R.id.textViewLocationText).getVisibility());
        assertEquals("Schadensmeldung: Containers 20 ft  (C-2000)", text(main, R.id.editTextSubjectText));
    }

    /**
     * With no recipient stored and nothing typed, Send still builds the mail: one empty address,
     * the bare damage prefix as subject, an empty body and no attachment.
     */
    @Test
    public void missingRecipientAndTextStillOpenTheMailApp() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_report);
        assertEquals("", text(main, R.id.email));
        Intent mail = send(main);
        assertArrayEquals(new String[] {""}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Schadensmeldung:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * commit writes synchronously, so the values are in place for the next read, including one by
     * a screen that is already open.
     */
    private static void setRecipients(String damage, String service) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("report_damage_email_preference", damage)
                .putString("report_service_email_preference", service).commit();
    }

    /** Taps the picture button; the camera app writes a JPEG to the given URI and returns the result code. */
    private static Uri takePhoto(MainActivity main, int resultCode) throws Exception {
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE gives the capture intent an activity
        // to resolve to in Robolectric's package manager, so the picture button can start it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(main, R.id.buttonTakePicture);
        // The capture is started for a result, so it is read from the activity's
        // started-for-result queue, and the same intent is used when the result is delivered.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (resultCode == Activity.RESULT_OK) {
            // The target is found by the URI's last path segment in the public Pictures directory;
            // the app must already have created the file, which assertTrue checks, and the test
            // then overwrites it with a 4×4 JPEG as a camera would.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
            assertTrue(file.isFile());
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // receiveResult hands the result code to the activity as if the camera had closed; idle
        // lets the app process it before the URI is returned.
        shadowOf(main).receiveResult(started.intent, resultCode, null);
        idle();
        return uri;
    }

    /** Taps Send and returns the mail the chooser offers to the e-mail apps. */
    private static Intent send(MainActivity main) {
        tap(main, R.id.buttonSendEmail);
        // The mail is not started directly but wrapped in a chooser, so it is taken from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }
}
