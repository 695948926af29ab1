/*
 * Drives the two search screens under Robolectric and checks which rows they list, where a row or
 * a code leads, and what the second search starts. The helpers work on the screen AppDriver.screen
 * currently returns: type fills the search field and select picks a location by its label, each
 * followed by settle so the list is rebuilt before rows or row read it. rows reads the caption at
 * each adapter position, and findViewHolderForAdapterPosition gives null for rows not laid out, so
 * these reads rely on the short sample list fitting on screen. started clears the recorded
 * activity starts before a click, so it returns only the start that click caused.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.assertScreen;
import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.settle;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Product;

/** The search screens from the home screen: text and location filter, rows, QR scan, NFC code, the inspection app. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The full list comes sorted by name; text matching ignores case, the location filter combines
     * with the text, and the chosen location survives leaving and reopening the screen.
     */
    @Test
    public void searchFiltersByTextAndRemembersTheLocation() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_search);
        assertScreen(main, SearchFragment.class);
        assertEquals(List.of("Containers 20 ft", "Excavator E1", "Hammer drill H2", "Pump P7"), rows(main));

        type(main, "PUMP");
        assertEquals(List.of("Pump P7"), rows(main));
        EditText search = screen(main).getView().findViewById(R.id.search);
        search.requestFocus();
        // Sending IME_ACTION_SEARCH must take the focus away from the field; the requestFocus
        // before it makes the hasFocus check meaningful.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.hasFocus());

        type(main, "");
        select(main, "Building site North");
        assertEquals(List.of("Containers 20 ft", "Pump P7"), rows(main));
        // "e" is matched within the location's two rows: "Containers 20 ft" contains an e and
        // "Pump P7" does not, so one row is left.
        type(main, "e");
        assertEquals(List.of("Containers 20 ft"), rows(main));

        main.onBackPressed();
        tap(main, R.id.button_search);
        Spinner spinner = screen(main).getView().findViewById(R.id.location);
        assertEquals("Building site North", spinner.getSelectedItem());
        assertEquals(List.of("Containers 20 ft", "Pump P7"), rows(main));
        // Picking the no-value entry removes the location filter, and with the text already empty
        // all four rows return.
        select(main, main.getString(R.string.no_value_select));
        assertEquals(4, rows(main).size());
    }

    /**
     * A row's click opens the asset screen for that row's asset, and back returns to the search
     * rather than the home screen.
     */
    @Test
    public void rowOpensItsAsset() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_search);
        type(main, "hammer");
        row(main, 0).performClick();
        assertAsset(main, "Hammer drill H2");
        main.onBackPressed();
        assertScreen(main, SearchFragment.class);
    }

    /**
     * An unknown scanned code keeps the scanner open while a known one opens its asset; from the
     * home screen a known NFC code opens its asset and an unknown one leaves the home screen in
     * place.
     */
    @Test
    public void qrScanAndNfcCodeOpenTheTrackersAsset() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_search);
        tap(main, R.id.buttonScan);
        QrScanFragment scanner = (QrScanFragment) screen(main);
        Barcode unknown = new Barcode();
        unknown.rawValue = "x;NOPE";
        new BarcodeListener(scanner).onBarcodeDetected(unknown);
        assertScreen(main, QrScanFragment.class);
        Barcode code = new Barcode();
        code.rawValue = "label;QR-0002";
        new BarcodeListener(scanner).onBarcodeDetected(code);
        // idle lets the screen change caused by the known code run before the asset screen is
        // checked.
        idle();
        assertAsset(main, "Pump P7");
        // Back from the asset lands on the search screen, so the scanner is not returned to.
        main.onBackPressed();
        assertScreen(main, SearchFragment.class);

        main.onBackPressed();
        assertScreen(main, MainFragment.class);
        main.navigateToAsset("04A1B2C3D4E5F6");
        assertAsset(main, "Hammer drill H2");
        main.onBackPressed();
        // idle lets the back navigation finish before the next NFC code is handled.
        idle();
        main.navigateToAsset("unknown");
        assertScreen(main, MainFragment.class);
    }

    /**
     * A long click on the search button opens the second search, whose rows hand the asset to a
     * separate inspection app: with nothing able to start, no start is recorded; with no app, its
     * store page opens; with the app present, its launcher starts with the asset id.
     */
    @Test
    public void secondSearchHandsTheAssetToTheInspectionApp() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.button_search).performLongClick();
        assertScreen(main, SearchFragment2.class);
        select(main, "Main yard");
        type(main, "excavator");
        assertEquals(List.of("Excavator E1"), rows(main));
        // The first record from loadAll is taken as the excavator; its id is what the launched app
        // must receive.
        Product excavator = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll().get(0);
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves; with
        // neither the app nor a store registered, the click must record no start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app either
        assertNull(started(row(main, 0)));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent store = started(row(main, 0));
        assertEquals(Uri.parse("market://details?id=de.mitaria.android.mts_smart.uvv"), store.getData());

        ResolveInfo inspectionApp = new ResolveInfo();
        inspectionApp.activityInfo = new ActivityInfo();
        inspectionApp.activityInfo.packageName = "de.mitaria.android.mts_smart.uvv";
        inspectionApp.activityInfo.name = "Start";
        // The launcher intent is registered for the inspection package, so the app counts as
        // installed and is started directly instead of the store page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(inspectionApp.activityInfo.packageName), inspectionApp);
        Intent app = started(row(main, 0));
        // The asset id travels as the long extra "id" and the intent has no data URI, unlike the
        // store intent.
        assertEquals(excavator.getId().longValue(), app.getLongExtra("id", 0));
        assertNull(app.getData());
        assertEquals("de.mitaria.android.mts_smart.uvv", app.getPackage());

        // The second search keeps its own location selection across leaving and reopening.
        main.onBackPressed();
        main.findViewById(R.id.button_search).performLongClick();
        Spinner spinner = screen(main).getView().findViewById(R.id.location);
        assertEquals("Main yard", spinner.getSelectedItem());
    }

    private static Intent started(View row) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertAsset(MainActivity main, String name) {
        assertScreen(main, AssetFragment.class);
        Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(screen(main).getArguments().getLong("id"));
        assertEquals(name, asset.getName());
    }

    private static void type(MainActivity main, String text) throws InterruptedException {
        EditText search = screen(main).getView().findViewById(R.id.search);
        search.setText(text);
        settle();
    }

    /**
     * Every entry whose label equals name is selected; with no match the spinner stays as it was,
     * and settle still runs.
     */
    private static void select(MainActivity main, String name) throws InterruptedException {
        Spinner spinner = screen(main).getView().findViewById(R.id.location);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        settle();
    }

    /**
     * Returns the clickable child with id button inside the row, not the row view itself, since
     * that child takes the click.
     */
    private static View row(MainActivity main, int position) {
        RecyclerView list = screen(main).getView().findViewById(R.id.assetList);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button);
    }

    /** The shown rows' names (the text before the ERP id). */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = screen(main).getView().findViewById(R.id.assetList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView caption = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.caption);
            // The regex drops everything from the first space followed by an opening bracket, e.g.
            // "Pump P7 (M-1002)" becomes "Pump P7".
            names.add(caption.getText().toString().replaceAll(" \\(.*", ""));
        }
        return names;
    }
}
