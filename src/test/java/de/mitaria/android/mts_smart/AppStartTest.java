/*
 * Starts the app through AppDriver exactly as a user does from the launcher, then checks the home
 * screen and the data the local server delivers. The second test taps each home button in turn and
 * presses back after each one. Because back must return to the home screen every time, the next
 * button is always tapped from there.
 */
package de.mitaria.android.mts_smart;

import static de.mitaria.android.mts_smart.AppDriver.assertScreen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.DocumentCentralFragment;
import de.mitaria.android.mts_smart.fragments.InventoryFragment;
import de.mitaria.android.mts_smart.fragments.MainFragment;
import de.mitaria.android.mts_smart.fragments.MapFragment;
import de.mitaria.android.mts_smart.fragments.OrdersFragment;
import de.mitaria.android.mts_smart.fragments.ReportFragment;
import de.mitaria.android.mts_smart.fragments.SearchFragment;

/** The app started from its launcher, as a user starts it, and the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHomeScreenWithServerData() throws Exception {
        MainActivity main = startApp();
        assertScreen(main, MainFragment.class);
        // The server delivers exactly four assets; a different count here means the first load
        // went wrong or was incomplete.
        assertEquals(4, MainApplication.getInstance().getDaoSession().getAssetDao().count());
        assertTrue(MainApplication.getInstance().getDaoSession().getLocationDao().count() > 0);
    }

    @Test
    public void eachHomeButtonOpensItsScreenAndBackReturns() throws Exception {
        MainActivity main = startApp();
        // Each row pairs a button id with the fragment class its screen must show.
        Object[][] buttons = {
            {R.id.button_inventory, InventoryFragment.class}, {R.id.button_map, MapFragment.class},
            {R.id.button_search, SearchFragment.class}, {R.id.button_report, ReportFragment.class},
            {R.id.button_document, DocumentCentralFragment.class}, {R.id.button_dispo, OrdersFragment.class}};
        for (Object[] button : buttons) {
            tap(main, (Integer) button[0]);
            // The cast is unchecked, and it holds because every second column in the table is a
            // fragment class.
            assertScreen(main, (Class<? extends Fragment>) button[1]);
            // Pressing back must pop the screen just opened, or the next row would tap a button
            // that is not on screen.
            main.onBackPressed();
            assertScreen(main, MainFragment.class);
        }
    }
}
