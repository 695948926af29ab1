/*
 * Drives the app's order screens from the home screen through AppDriver, acting on views and
 * dialogs and then checking both what the lists show and what the DAO session stored. list lays a
 * RecyclerView out at a fixed size so its rows exist as children, row searches those children for
 * a text, and answer and pickDate press buttons on the latest dialog. Each action is followed by
 * idle, so posted work ends before the next read. The tests rely on the sample data: one order for
 * a site other than Main yard, and a category tree containing Equipment, Storage and Tools.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static de.mitaria.android.mts_smart.AppDriver.text;
import static de.mitaria.android.mts_smart.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.GenericEntity;

/** The orders (dispo) screens reached from the home screen: list, create, edit, items, save, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void listFiltersByRememberedLocationCreatesOpensAndDeletesOrders() throws Exception {
        MainActivity main = openOrders();
        // At start only the sample order is listed.
        assertEquals(1, list(main, R.id.orders_list).getAdapter().getItemCount());
        select(main, 1); // Main yard: the sample order is for the other site
        assertEquals(0, list(main, R.id.orders_list).getAdapter().getItemCount());
        // Position 2 brings the sample order back.
        select(main, 2);
        assertEquals(1, list(main, R.id.orders_list).getAdapter().getItemCount());
        main.onBackPressed();
        tap(main, R.id.button_dispo);
        // After going back and reopening, the spinner is still on position 2, so the choice is
        // kept across screens.
        assertEquals(2, ((Spinner) view(main, R.id.location)).getSelectedItemPosition());
        // With position 0, the later count of three covers the sample order and both new ones.
        select(main, 0);

        tap(main, R.id.button_add_order);
        // New orders get the name Auftrag with a running number; going back at once still leaves
        // each one stored, as the count of three shows.
        assertEquals("Auftrag 1", text(main, R.id.order_name));
        main.onBackPressed();
        tap(main, R.id.button_add_order);
        assertEquals("Auftrag 2", text(main, R.id.order_name));
        main.onBackPressed();
        assertEquals(3, list(main, R.id.orders_list).getAdapter().getItemCount());

        row(main, R.id.orders_list, "Containers to North").performClick();
        idle();
        assertTrue(screen(main) instanceof OrderEditFragment);
        assertEquals("Bring two containers to the site", text(main, R.id.order_comment));
        assertEquals("Building site North", text(main, R.id.address_company)); // the server address's name
        // The sample order starts with one item.
        assertEquals(1, list(main, R.id.asset_list).getAdapter().getItemCount());
        tap(main, R.id.button_add_asset); // the server's item names no asset
        // Equipment and then Storage open levels of the category tree; the select button on a row
        // adds that entry instead of opening it.
        row(main, R.id.container, "Equipment").performClick();
        idle();
        row(main, R.id.container, "Storage").performClick();
        idle();
        row(main, R.id.container, "Containers 20 ft").findViewById(R.id.select).performClick();
        tap(main, R.id.button_update);
        // The picked container joins the server's item.
        assertEquals(2, list(main, R.id.asset_list).getAdapter().getItemCount());
        main.onBackPressed();
        // Going back with unsaved changes asks a question; as the second test shows, the positive
        // button leaves the editor.
        answer(DialogInterface.BUTTON_POSITIVE);

        row(main, R.id.orders_list, "Auftrag 1").performLongClick();
        // The long click asks before deleting; the negative button keeps the order.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, orders().size());
        row(main, R.id.orders_list, "Auftrag 1").performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The positive button removes the order from the list and from the database.
        assertEquals(2, list(main, R.id.orders_list).getAdapter().getItemCount());
        assertEquals(2, orders().size());
        // loadAll returns Auftrag 2 at index 1, after the sample order, once Auftrag 1 is gone.
        assertEquals("Auftrag 2", orders().get(1).getName());
    }

    @Test
    public void editorSavesHeaderAddressAndDatesAndRefusesEndBeforeStart() throws Exception {
        MainActivity main = openOrders();
        tap(main, R.id.button_add_order);
        assertEquals("User, Demo, ", text(main, R.id.orderer_name)); // the user: surname, first name, mobile
        // The orderer field is filled from the user and cannot be edited.
        assertFalse(view(main, R.id.orderer_name).isEnabled());
        type(main, R.id.order_name, "Crane to yard");
        type(main, R.id.order_comment, "Urgent");
        // Position 1 has to be the location with local id 1, as the saved location id checks at
        // the end.
        select(main, 1);
        String[] address = {"ACME", "Max", "Muster", "Weg 1", "12345", "Hamburg", "DE"};
        int[] fields = {R.id.address_company, R.id.address_firstname, R.id.address_lastname, R.id.address_street,
            R.id.address_zip, R.id.address_city, R.id.address_country};
        // Each address part goes into the field at the same index.
        for (int i = 0; i < fields.length; i++) type(main, fields[i], address[i]);

        tap(main, R.id.button_set_start_date); // the location's start date
        // The location's start date is shown in the dd.MM.yyyy form.
        assertEquals(TrackerDataHelper.formatDate("dd.MM.yyyy", TrackerDataHelper.findLocation(1L).getStartDate()), text(main, R.id.start_date));
        tap(main, R.id.button_remove_start_date);
        assertEquals("", text(main, R.id.start_date));
        // Months count from 0, so 2 is March: the start is 10 March, and an end of 1 March falls
        // before it.
        pickDate(view(main, R.id.start_date), 2025, 2, 10);
        pickDate(view(main, R.id.end_date), 2025, 2, 1);
        assertEquals(main.getString(R.string.order_enddate_before_startdate), ShadowToast.getTextOfLatestToast());
        // The refused end date goes back to the default text instead of keeping the bad value.
        assertEquals(main.getString(R.string.default_date), text(main, R.id.end_date));
        pickDate(view(main, R.id.end_date), 2025, 2, 20);
        assertEquals("20.03.2025", text(main, R.id.end_date));

        main.onBackPressed(); // unsaved changes: the user keeps editing
        // The negative button keeps the editor open with its changes.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen(main) instanceof OrderEditFragment);
        tap(main, R.id.button_update_order);
        assertEquals(main.getString(R.string.order_update_toast), ShadowToast.getTextOfLatestToast());

        // The new order comes second in loadAll, after the sample order.
        Booking order = orders().get(1);
        assertEquals("Crane to yard", order.getName());
        assertEquals("Urgent", order.getComment());
        assertEquals(TrackerDataHelper.findLocation(1L).getRemoteId(), order.getLocationId());
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);
        // Dates picked in the dialog are stored at 12:00 in the default time zone.
        assertEquals("10.03.2025 12:00", format.format(order.getStartDate()));
        assertEquals("20.03.2025 12:00", format.format(order.getEndDate()));
        assertTrue(order.getChanged()); // changed: goes out with the next sync
        // The address is stored as its own record, linked through the order's address id.
        GenericEntity stored = MainApplication.getInstance().getDaoSession().getAddressDao().load(order.getAddressId());
        String[] read = {stored.getCompany(), stored.getFirstname(), stored.getLastname(), stored.getStreet(),
            stored.getZip(), stored.getCity(), stored.getCountry()};
        for (int i = 0; i < address.length; i++) assertEquals(address[i], read[i]);

        main.onBackPressed(); // saved: no question
        row(main, R.id.orders_list, "Crane to yard").performClick();
        idle();
        assertEquals("20.03.2025", text(main, R.id.end_date));
        // Removing the end date and then saving stores null.
        tap(main, R.id.button_remove_end_date);
        tap(main, R.id.button_update_order);
        assertNull(orders().get(1).getEndDate());
        // A rename that is dropped at the question leaves the stored name as it was.
        type(main, R.id.order_name, "Other");
        main.onBackPressed(); // unsaved changes: the user drops them
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen(main) instanceof OrdersFragment);
        assertEquals("Crane to yard", orders().get(1).getName());
    }

    @Test
    public void itemsFromThePickerAreStoredWithAmountCommentAndDatesAndCanBeRemoved() throws Exception {
        MainActivity main = openOrders();
        tap(main, R.id.button_add_order);
        tap(main, R.id.button_add_asset);
        // Adding an item opens the category picker.
        assertTrue(screen(main) instanceof CategoryFragment);
        row(main, R.id.container, "Equipment").performClick();
        idle();
        // Tools' select button adds the category itself; Containers 20 ft further down adds an
        // asset.
        row(main, R.id.container, "Tools").findViewById(R.id.select).performClick();
        row(main, R.id.container, "Storage").performClick();
        idle();
        row(main, R.id.container, "Containers 20 ft").findViewById(R.id.select).performClick();
        // The update button returns to the editor with the picked entries.
        tap(main, R.id.button_update);
        assertTrue(screen(main) instanceof OrderEditFragment);

        RecyclerView items = list(main, R.id.asset_list);
        assertEquals(2, items.getAdapter().getItemCount());
        View asset = row(main, R.id.asset_list, "Containers 20 ft");
        assertEquals(View.VISIBLE, asset.findViewById(R.id.amount_layout).getVisibility()); // 5 of them
        ((TextView) asset.findViewById(R.id.amount)).setText("3");
        ((TextView) asset.findViewById(R.id.comment)).setText("two on top");
        // The date range row is clicked before its start date is picked.
        asset.findViewById(R.id.date_range).performClick();
        // Month 4 is May, so the stored start date is 02.05.2025.
        pickDate(asset.findViewById(R.id.start_date), 2025, 4, 2);
        View category = row(main, R.id.asset_list, "Tools");
        // A category item has no amount field.
        assertEquals(View.GONE, category.findViewById(R.id.amount_layout).getVisibility());
        ((TextView) category.findViewById(R.id.comment)).setText("any drill");
        tap(main, R.id.button_update_order);

        // The asset is stored first, with item id 3, and the category second, with item id 4, even
        // though the category was picked first.
        List<Assignment2> stored = TrackerDataHelper.findOrderItems(orders().get(1));
        assertEquals(2, stored.size());
        Assignment2 first = stored.get(0), second = stored.get(1);
        assertEquals(Long.valueOf(3), first.getItemId());
        // The item type tells an asset item from a category item.
        assertEquals(Integer.valueOf(SyncManager.FILE_TYPE_ASSET), first.getItemType());
        assertEquals(Integer.valueOf(3), first.getAmount());
        assertEquals("two on top", first.getComment());
        assertEquals("02.05.2025", new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(first.getStartDate()));
        assertEquals(Long.valueOf(4), second.getItemId());
        assertEquals(Integer.valueOf(SyncManager.FILE_TYPE_CATEGORY), second.getItemType());
        // The category item is stored with amount 1, since it has no amount field.
        assertEquals(Integer.valueOf(1), second.getAmount());
        assertEquals("any drill", second.getComment());

        // A long click on the row's button asks to remove it; the positive button takes it out of
        // the adapter at once, and saving removes it from storage.
        row(main, R.id.asset_list, "Tools").findViewById(R.id.button).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, items.getAdapter().getItemCount());
        tap(main, R.id.button_update_order);
        stored = TrackerDataHelper.findOrderItems(orders().get(1));
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(3), stored.get(0).getItemId());
    }

    /** Home screen, then the dispo button. */
    private static MainActivity openOrders() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_dispo);
        assertTrue(screen(main) instanceof OrdersFragment);
        return main;
    }

    private static List<Booking> orders() {
        // The tests index into this list, so they rely on the order loadAll returns.
        return MainApplication.getInstance().getDaoSession().getOrderDao().loadAll();
    }

    /**
     * The text is set directly, with no key events, which is enough for the screen to save it.
     */
    private static void type(MainActivity main, int id, String text) {
        ((TextView) view(main, id)).setText(text);
    }

    private static void select(MainActivity main, int position) {
        ((Spinner) view(main, R.id.location)).setSelection(position);
        // idle lets the list refilter before it is counted.
        idle();
    }

    private static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = (RecyclerView) view(main, id);
        // A fixed 480 by 4000 layout makes the RecyclerView bind rows as children; rows beyond
        // that height would not be found by row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The row of the list that shows the text. */
    private static View row(MainActivity main, int listId, String text) {
        RecyclerView list = list(main, listId);
        // Only children that are laid out are searched, and the first row containing the text
        // wins, so a partial text can match.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View v, String text) {
        // The view tree is searched depth first; any TextView whose text contains the string
        // counts as a match.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the date view and picks the date (month from 0) in the picker that opens. */
    private static void pickDate(View dateView, int year, int month, int day) {
        // The click must open a DatePickerDialog, since the cast fails if a different dialog is
        // the latest.
        dateView.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker, and the positive button then hands the date to the screen's
        // listener.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the question on screen. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // idle runs what the button's handler posted, such as a list refresh or a screen change.
        idle();
    }
}
