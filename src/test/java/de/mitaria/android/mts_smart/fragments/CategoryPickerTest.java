/*
 * Tests the category picker opened from the order editor's add button: an expandable tree of
 * categories and assets with check boxes, a flat search list, and update or cancel back into the
 * order. Rows are found by the start of their name text in whichever list is visible, check clicks
 * a row's box and idles, and arrows reads the tint of category arrows. The taller screen qualifier
 * gives the lists room so every row has a bound view holder, which row and rows rely on. The
 * second half of each test reopens the picker to see what it kept.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Product;

/** The category picker from the order editor's add button: tree, counts, preselection, flat search, update, cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CategoryPickerTest {
    /**
     * assertEquals on lists calls each filter's equals, so an arrow matches only when both its
     * colour and its SRC_ATOP mode are the same.
     */
    private static final ColorFilter RED = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
    private static final ColorFilter BLACK = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

    /**
     * Starting from all three checked (Equipment red, Heavy machinery red), unchecking Pump P7
     * changes nothing. Unchecking Excavator E1 turns Heavy machinery black while Tools keeps
     * Equipment red, and unchecking Tools turns Equipment black.
     */
    @Test
    public void pickTwoAssetsAndACategoryInTheTree() throws Exception {
        MainActivity main = openPicker();
        assertEquals(List.of("Equipment"), rows(main, R.id.container));
        row(main, "Equipment").performClick();
        row(main, "Heavy machinery").performClick();
        assertEquals(List.of("Equipment", "Heavy machinery", "Excavator E1", "Pump P7", "Storage", "Tools"), rows(main, R.id.container));

        check(main, "Excavator E1");
        check(main, "Pump P7");
        check(main, "Tools");
        assertEquals(List.of(RED, RED, BLACK, BLACK), arrows(main, "Equipment", "Heavy machinery", "Storage", "Tools"));
        check(main, "Pump P7");
        assertEquals(List.of(RED, RED), arrows(main, "Equipment", "Heavy machinery"));
        check(main, "Excavator E1");
        assertEquals(List.of(RED, BLACK), arrows(main, "Equipment", "Heavy machinery"));
        check(main, "Tools");
        assertEquals(List.of(BLACK), arrows(main, "Equipment"));
        check(main, "Excavator E1");
        check(main, "Pump P7");
        check(main, "Tools");
        // Collapsing Heavy machinery hides its two assets, leaving Storage and Tools under
        // Equipment.
        row(main, "Heavy machinery").performClick();
        assertEquals(List.of("Equipment", "Heavy machinery", "Storage", "Tools"), rows(main, R.id.container));

        tap(main, R.id.button_update);
        assertScreen(main, OrderEditFragment.class);
        assertEquals(List.of("Excavator E1", "Pump P7", "Tools"), orderItems(main));

        // On reopening, the picker restores the order's checks: Equipment is red again, and Pump
        // P7 and Tools are checked while Storage is not.
        tap(main, R.id.button_add_asset);
        assertScreen(main, CategoryFragment.class);
        assertEquals(List.of(RED), arrows(main, "Equipment"));
        row(main, "Equipment").performClick();
        row(main, "Heavy machinery").performClick();
        assertTrue(checkBox(main, "Pump P7").isChecked());
        assertTrue(checkBox(main, "Tools").isChecked());
        assertFalse(checkBox(main, "Storage").isChecked());
    }

    /**
     * The search field stays disabled until search_check switches to the flat list. The switch
     * shows container_search and makes the tree INVISIBLE, and the flat list holds 8 rows.
     */
    @Test
    public void flatSearchChecksAndCancelKeepsTheOrder() throws Exception {
        MainActivity main = openPicker();
        EditText search = screen(main).getView().findViewById(R.id.search);
        assertFalse(search.isEnabled());
        tap(main, R.id.search_check);
        assertTrue(search.isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_search).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.container).getVisibility());
        assertEquals(8, rows(main, R.id.container_search).size());

        // Clearing asset 4's symbol checks that its row shows no image instead of failing.
        Product drill = TrackerDataHelper.findAsset(4L); // its type has no symbol
        drill.setSymbol(null);
        MainApplication.getInstance().getDaoSession().getAssetDao().update(drill);
        // The search ignores case: "HAMMER" finds Hammer drill H2, and "CONT" leaves only
        // Containers 20 ft.
        search.setText("HAMMER");
        settle();
        assertNull(((ImageView) row(main, "Hammer drill H2").findViewById(R.id.image)).getDrawable());
        search.setText("CONT");
        settle();
        assertEquals(List.of("Containers 20 ft"), rows(main, R.id.container_search));
        checkBox(main, "Containers 20 ft").performClick();
        idle();
        // A check made in the flat list shows up in the tree: after switching back, Equipment's
        // arrow is red.
        tap(main, R.id.search_check);
        assertEquals(View.VISIBLE, main.findViewById(R.id.container).getVisibility());
        assertEquals(List.of(RED), arrows(main, "Equipment"));

        // Cancel leaves the order empty. Reopening, searching "cont" and updating without checking
        // anything also leaves it empty, so the cancelled check was not kept.
        tap(main, R.id.button_cancel);
        assertScreen(main, OrderEditFragment.class);
        assertEquals(List.of(), orderItems(main));
        tap(main, R.id.button_add_asset);
        tap(main, R.id.search_check);
        search = screen(main).getView().findViewById(R.id.search);
        search.setText("cont");
        settle();
        tap(main, R.id.button_update);
        assertEquals(List.of(), orderItems(main));
    }

    /** Home, dispo button, a new order, its add button. */
    private static MainActivity openPicker() throws Exception {
        // The screen is asserted after each step, so a wrong turn fails here rather than later in
        // the test.
        MainActivity main = startApp();
        tap(main, R.id.button_dispo);
        tap(main, R.id.button_add_order);
        assertScreen(main, OrderEditFragment.class);
        tap(main, R.id.button_add_asset);
        assertScreen(main, CategoryFragment.class);
        return main;
    }

    private static void check(MainActivity main, String name) {
        // idle runs the main-looper work the click posts, such as re-tinting arrows, before the
        // caller reads the rows.
        checkBox(main, name).performClick();
        idle();
    }

    private static CheckBox checkBox(MainActivity main, String name) {
        return row(main, name).findViewById(R.id.select);
    }

    /** The arrows' tints: red when checked items lie below the category. */
    private static List<ColorFilter> arrows(MainActivity main, String... names) {
        List<ColorFilter> tints = new ArrayList<>();
        for (String name : names) {
            tints.add(((ImageView) row(main, name).findViewById(R.id.arrow)).getColorFilter());
        }
        return tints;
    }

    private static View row(MainActivity main, String name) {
        // The first row in adapter order whose name starts with the given text wins. Every
        // position up to the item count must have a laid-out holder.
        RecyclerView list = visibleList(main);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.name)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static RecyclerView visibleList(MainActivity main) {
        RecyclerView tree = screen(main).getView().findViewById(R.id.container);
        // The tree is used while VISIBLE; otherwise the flat search list is read.
        return tree.getVisibility() == View.VISIBLE ? tree : screen(main).getView().findViewById(R.id.container_search);
    }

    /** The names shown in the list (the text before the asset type). */
    private static List<String> rows(MainActivity main, int listId) {
        // Advancing the main looper by 100 ms lets delayed list updates, such as those after a
        // search text change, arrive before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen(main).getView().findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            // The name is cut at the first newline or " (", so a text like "Pump P7 (Pump)" gives
            // "Pump P7".
            names.add(name.getText().toString().split("\n| \\(")[0]);
        }
        return names;
    }

    /** The order editor's item captions (first line). */
    private static List<String> orderItems(MainActivity main) {
        RecyclerView list = screen(main).getView().findViewById(R.id.asset_list);
        List<String> names = new ArrayList<>();
        // A missing adapter counts as no items. Sorting the names makes the comparison independent
        // of the order the editor shows them in.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            TextView caption = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.caption);
            names.add(caption.getText().toString().split("\n")[0]);
        }
        names.sort(null);
        return names;
    }
}
