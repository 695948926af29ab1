/*
 * Backs a screen for editing one booking. onCreateView loads the booking named by the "id"
 * argument, its address, its orderer contract, all locations for a spinner and the booking's
 * assignment items for a RecyclerView, then fills the form. Edits stay in the views, in
 * selectedLocation and in the assets list until saveOrder writes the items, fields, dates,
 * location and address back through the DAO session. hasChanges compares the form with the booking
 * and with originalAssets, a baseline copy that is reloaded after each save. Between onStart and
 * onStop the fragment is registered on the default EventBus, and LongListPair events add asset and
 * category items to the working list.
 */
package de.mitaria.android.mts_smart.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.OrderItemAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.LongListPair;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.GenericEntity;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;
import de.mitaria.android.mts_smart.webservice.models.Contract;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the location spinner's selection listener, so onItemSelected keeps selectedLocation
 * in step with the spinner. Most methods read fields that onCreateView sets, so they are only
 * usable once the view has been created.
 */
public final class OrderEditFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemSelectedListener {

    private View rootView;
    private EditText orderNameField;
    private EditText locationField;
    private Spinner locationSpinner;
    private EditText ordererNameField;
    /**
     * Package-private, unlike the other views. Both date views hold the day text that saveOrder
     * parses and hasChanges compares. Copying a date from a location changes only this text until
     * the booking is saved.
     */
    TextView startDateView;
    TextView endDateView;
    private TextView commentView;
    boolean changed = false;

    /**
     * Orderer of the booking, looked up from its ordererId. When present, its name and mobile
     * number replace the current user's details in the orderer field.
     */
    private Contract customer;
    /**
     * Address record of the booking. When no address is stored under the booking's addressId, this
     * is a new empty GenericEntity, so the form has an object to read from and saveOrder has one
     * to store. It stays null when no booking is loaded.
     */
    private GenericEntity address;
    /**
     * Booking being edited, loaded from the "id" argument. clearStartDate, clearEndDate and the
     * item-adding paths of onMessageEvent use it without a check, so they need a loaded booking.
     */
    private Booking order;
    private RecyclerView assetList;
    private boolean created = false;
    /**
     * All stored locations in DAO order. A spinner position p above 0 stands for locations.get(p -
     * 1), because position 0 is the placeholder entry.
     */
    private List<Location2> locations;
    /**
     * Location picked in the spinner, or null while the placeholder is selected. saveOrder copies
     * its remoteId to the booking, and hasChanges compares it with the booking's location.
     */
    private Location2 selectedLocation;
    /**
     * Working list of the booking's items. The adapter shows it and onMessageEvent adds to it. Its
     * contents become the stored items only when saveOrder runs.
     */
    private List<Assignment2> assets;
    /**
     * Baseline of the stored items. It is loaded and detached from the DAO session in onCreateView
     * and again after each save, and hasChanges measures edits against it.
     */
    private List<Assignment2> originalAssets;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Optionsmenü für dieses Fragment aktivieren
        setHasOptionsMenu(true);
    }

    /**
     * Builds the form in a fixed order: booking and orderer from the arguments, then address,
     * location spinner, orderer field, button listeners and item list, and finally the booking's
     * values into the fields. Every view lookup is null-checked except the spinner and the
     * RecyclerView, so the layout must contain both.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching, as a fragment's view must be; the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_order, container, false);

        // Location Spinner
        locations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();
        int ownerIndex = 0;
        // Without arguments, neither a booking nor its customer or address is loaded.
        Bundle args = getArguments();
        if(args != null) {
            // Bundle.getLong returns 0 when the key is missing, so a bundle without "id" still
            // leads to a DAO load with id 0. "created" defaults to false.
            Long id = args.getLong("id");
            created = args.getBoolean("created", false);
            if(id != null) {
                order = MainApplication.getInstance().getDaoSession().getOrderDao().load(id);

                MainApplication.getInstance().getDaoSession().getOrderDao().refresh(order);
                if(order != null)  {
                    customer = TrackerDataHelper.findUser(order.getOrdererId());
                }
            }
        }
        // A booking whose addressId matches no stored address gets an empty entity. Its address
        // fields then start blank, and saveOrder stores the entity as a new address.
        if(order != null) {
            address = MainApplication.getInstance().getDaoSession().getAddressDao().load(order.getAddressId());
            if(address == null) {
                address = new GenericEntity();
            }
        }

        // Addressdaten
        if(rootView != null && address != null) {

            // Each address view is optional. A view that is missing from the layout is skipped
            // here on load and again in saveOrder on save.
            TextInputEditText addressCompany = rootView.findViewById(R.id.address_company);
            TextInputEditText addressFirstname = rootView.findViewById(R.id.address_firstname);
            TextInputEditText addressLastname = rootView.findViewById(R.id.address_lastname);
            TextInputEditText addressCity = rootView.findViewById(R.id.address_city);
            TextInputEditText addressCountry = rootView.findViewById(R.id.address_country);
            TextInputEditText addressStreet = rootView.findViewById(R.id.address_street);
            TextInputEditText addressZip = rootView.findViewById(R.id.address_zip);

            if(addressCompany != null) addressCompany.setText(address.getCompany());
            if(addressFirstname != null) addressFirstname.setText(address.getFirstname());
            if(addressLastname != null) addressLastname.setText(address.getLastname());
            if(addressCity != null) addressCity.setText(address.getCity());
            if(addressCountry != null) addressCountry.setText(address.getCountry());
            if(addressStreet != null) addressStreet.setText(address.getStreet());
            if(addressZip != null) addressZip.setText(address.getZip());
        }

        // Eintrag des Besitzers im Dropdown Menu auswählen
        long locationId = 0;
        if(order != null && order.getLocationId() != null) {
            locationId = order.getLocationId();
        }

        locationSpinner = rootView.findViewById(R.id.location);

        // Position 0 holds the no-value placeholder and the location entries follow from position
        // 1. onItemSelected undoes this offset with position - 1.
        ArrayAdapter<String> locationAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item);
        // A value of 0 or more fixes the spinner to that position and disables it, overriding the
        // booking's own location. For example, 2 selects the entry that onItemSelected maps to
        // locations.get(1). A negative value leaves the spinner free. The setting only applies
        // when locations is not null.
        final int scanFixedLocation = getResources().getInteger(R.integer.scan_fixed_location);

        locationAdapter.add(getString(R.string.no_value_select));

        if(locations != null) {
            // Starts at 1 so that it stays aligned with the spinner positions after the
            // placeholder.
            int index = 1;
            for(Location2 location : locations) {
                if(location == null) continue;
                // Without an owner, locationId stays 0. If several locations match, the last one
                // wins.
                if(location.getRemoteId().equals(locationId)) {
                    ownerIndex = index;
                }
                index++;

                // Standortnamen
                locationAdapter.add(location.getName());
            }

            if(scanFixedLocation >= 0) {
                locationSpinner.setEnabled(false);
                ownerIndex = scanFixedLocation; // fest eingestellter Standort
            }
        }
        else {
            // Without a location list the spinner holds only the placeholder, which is then
            // selected.
            ownerIndex = 0;
        }

        locationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        locationSpinner.setAdapter(locationAdapter);
        locationSpinner.setOnItemSelectedListener(this);
        // The spinner reports this position to onItemSelected, which sets selectedLocation. With
        // ownerIndex 0 it stays null, and saveOrder keeps the booking's existing location.
        locationSpinner.setSelection(ownerIndex);

        // Optionsfelder belegen
        orderNameField = rootView.findViewById(R.id.order_name);

        // Shows the logged-in user, found by SyncManager's user id, as orderer. Further down, a
        // booking with a known customer overwrites this text with the customer's details. The
        // field is disabled, so the orderer cannot be typed in.
        ordererNameField = rootView.findViewById(R.id.orderer_name);
        if(ordererNameField != null) {
            Contract user = TrackerDataHelper.findUser(SyncManager.getInstance().getUserId());
            ordererNameField.setText(user.getSurname() + ", " + user.getFirstName() + ", " + user.getMobile());
            ordererNameField.setEnabled(false);
        }

        // Each button's listener is built with this fragment. The package-private methods of this
        // class are the ones that classes in the same package can call on it.
        final Button addAssetButton = rootView.findViewById(R.id.button_add_asset);
        if(addAssetButton != null)  {
            addAssetButton.setOnClickListener(new ActionOneClickListener(this));
        }

        startDateView = rootView.findViewById(R.id.start_date);
        if(startDateView != null) {
            startDateView.setOnClickListener(new ActionTwoClickListener(this));
        }

        endDateView = rootView.findViewById(R.id.end_date);
        if(endDateView != null) {
            endDateView.setOnClickListener(new ActionThreeClickListener(this));
        }

        Button removeStartDateBtn = rootView.findViewById(R.id.button_remove_start_date);
        if(removeStartDateBtn != null) {
            removeStartDateBtn.setOnClickListener(new ActionFourClickListener(this));
        }

        Button removeEndDateBtn = rootView.findViewById(R.id.button_remove_end_date);
        if(removeEndDateBtn != null) {
            removeEndDateBtn.setOnClickListener(new ActionFiveClickListener(this));
        }

        Button setStartDateBtn = rootView.findViewById(R.id.button_set_start_date);
        if(setStartDateBtn != null) {
            setStartDateBtn.setOnClickListener(new ActionSixClickListener(this));
        }

        Button setEndDateBtn = rootView.findViewById(R.id.button_set_end_date);
        if(setEndDateBtn != null) {
            setEndDateBtn.setOnClickListener(new ActionSevenClickListener(this));
        }

        ordererNameField = rootView.findViewById(R.id.orderer_name);

        commentView = rootView.findViewById(R.id.order_comment);

        final Button updateButton = rootView.findViewById(R.id.button_update_order);
        if(updateButton != null) {
            updateButton.setOnClickListener(new ActionEightClickListener(this));
        }

        // The second setLayoutManager call below replaces the first LinearLayoutManager. The
        // divider uses a custom drawable, and the list leaves nested scrolling to its parent.
        assetList = rootView.findViewById(R.id.asset_list);
        assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Trennlinie, vertikale Ausrichtung
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_order_item_recycler));
        assetList.addItemDecoration(itemDecor);
        assetList.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        assetList.setLayoutManager(manager);
        assetList.setItemAnimator(new DefaultItemAnimator());
        assetList.setNestedScrollingEnabled(false);

        // Each item of this first load is refreshed from the database.
        assets = TrackerDataHelper.findOrderItems(order);

        if (assets != null) {
            for(Assignment2 asset : assets) {
                if(asset == null) continue;
                MainApplication.getInstance().getDaoSession().getOrderItemDao().refresh(asset);
            }
        }

        // The baseline is loaded separately and detached from the session before assets is loaded
        // once more below. hasChanges compares the two lists field by field, which can only find
        // edits if the working items and the baseline items are distinct objects.
        originalAssets = TrackerDataHelper.findOrderItems(order);
        if(originalAssets != null) {
            for(Assignment2 asset : originalAssets ) {
                if(asset == null) continue;
                MainApplication.getInstance().getDaoSession().getOrderItemDao().detach(asset);
            }
        }

        // Aktualisiere die assets
        assets = TrackerDataHelper.findOrderItems(order);
        updateAssetAdapter();

        // The text fields are filled only for an existing booking; without one they are left as
        // inflated.
        if(order != null) {

            if(ordererNameField != null && customer != null) {
                ordererNameField.setText(customer.getSurname() + ", " + customer.getFirstName() + ", " + customer.getMobile());
                ordererNameField.setEnabled(false);
            }

            if(commentView != null) {
                commentView.setText(order.getComment());
            }

            if(orderNameField != null) {
                orderNameField.setText(order.getName());
            }

            // Anzeige des Startdatums
            if(startDateView != null && order.getStartDate() != null) {
                // The order_date_format pattern with the German locale is the same one the pickers
                // parse with and hasChanges formats with. The shown text must stay in this
                // pattern, or parsing and comparison will disagree.
                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);

                String dateText = formatter.format(order.getStartDate());
                startDateView.setText(dateText);
            }

            // Anzeige des Enddatums
            if(endDateView != null && order.getEndDate() != null) {
                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);
                String dateText = formatter.format(order.getEndDate());
                endDateView.setText(dateText);
            }
        }

        changed = false;
        return rootView;
    }

    // Pickt ein Startdatum aus dem Kalender
    final void showStartDatePicker() {

        final Calendar calendar = Calendar.getInstance();

        DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);

        try {
            // Empty or unparsable text leaves calendar at the current date, so the picker opens on today.
            calendar.setTime(formatter.parse(startDateView.getText().toString()));
        }
        catch (Exception ex) {}

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so month is passed
        // on unchanged.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The listener receives the opening day along with the same calendar and formatter that
        // were used to read the current text.
        DatePickerDialog startDatePicker = new DatePickerDialog(getActivity(), new StartDateSetListener(this, year, month, day, calendar, formatter), year, month, day);
        startDatePicker.show();
    }

    // Pickt ein Enddatum aus dem Kalender
    final void showEndDatePicker() {

        final Calendar calendar = Calendar.getInstance();

        DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);

        try {
            // As with the start date, text that does not parse is ignored and the dialog opens on
            // today.
            calendar.setTime(formatter.parse(endDateView.getText().toString()));
        }
        catch (Exception ex) {}

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Unlike the start picker's listener, this one is not given the opening year, month and
        // day.
        DatePickerDialog endDatePicker = new DatePickerDialog(getActivity(), new EndDateSetListener(this, calendar, formatter), year, month, day);
        endDatePicker.show();
    }

    // Setzt das Startdatum zurück
    final void clearStartDate() {

        // Changes the booking object at once instead of only the view. saveOrder writes a date
        // only when the field text parses, so emptying the view alone would leave the stored date
        // in place. After clearing, hasChanges sees a null date and empty text, and reports no
        // change for this field.
        order.setStartDate(null);

        if(startDateView != null) {
            startDateView.setText("");
        }
    }

    // Setzt das Enddatum zurück
    final void clearEndDate() {

        // Same as clearStartDate, for the end date; it also needs a loaded booking.
        order.setEndDate(null);

        if(endDateView != null) {
            endDateView.setText("");
        }
    }

    // Setzt das Startdatum gemäß dem Erstellungsdatum des gewählten Standorts
    final void setStartDateFromLocation() {

        // Copies only the day of the location's start date into the view and leaves the booking
        // untouched. saveOrder later combines this day with the booking's previous time of day or
        // with the default time. Nothing happens without a selected location, or when that
        // location's start date is null.
        if(selectedLocation != null) {
            Date location_date = selectedLocation.getStartDate();

            if(location_date != null) {

                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);
                DateFormat timeFormatter = new SimpleDateFormat(getString(R.string.order_time_format), Locale.GERMAN);

                String dateText = formatter.format(location_date);
                String timeText = timeFormatter.format(location_date);

                if(startDateView != null) {
                    startDateView.setText(dateText);
                }
            }
        }
    }

    // Setzt das Enddatum gemäß dem Änderungsdatum des gewählten Standorts
    final void setEndDateFromLocation() {

        // Mirror of setStartDateFromLocation, using the location's end date and the end date view.
        if(selectedLocation != null) {
            Date location_date = selectedLocation.getEndDate();

            if(location_date != null) {

                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_format), Locale.GERMAN);
                DateFormat timeFormatter = new SimpleDateFormat(getString(R.string.order_time_format), Locale.GERMAN);

                String dateText = formatter.format(location_date);
                String timeText = timeFormatter.format(location_date);

                if(endDateView != null) {
                    endDateView.setText(dateText);
                }
            }
        }
    }

    @Override
    public final void onStart() {

        // Registering in onStart and unregistering in onStop keeps the two calls paired, so
        // LongListPair events reach the fragment only while it is started.
        super.onStart();

        // Beim EventBus anmelden
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {

        super.onStop();

        // Beim EventBus abmelden
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // Menü für Sync und Scan Seite
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Hides the shared sync entries first, then hides action_sync explicitly. The scan results
        // entry is shown only when the application enables it.
        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem sync = menu.findItem(R.id.action_sync);
        if(sync != null) {
            sync.setVisible(false);
        }

        MenuItem scan_results = menu.findItem(R.id.action_scan_results);
        if(scan_results != null) {
            scan_results.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }
    }

    /**
     * Position 0 is the placeholder and clears the selection. A position p from 1 up to the number
     * of locations selects locations.get(p - 1), so position 3 picks locations.get(2). A position
     * beyond the list leaves selectedLocation as it was.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if(position == 0) {
            selectedLocation = null;
            return;
        }

        if(position <= locations.size()) {

            selectedLocation = locations.get(position - 1);

            if(selectedLocation != null) {
                String locationAddress = selectedLocation.getAddress();

                if(locationAddress != null) {
                    if (locationField != null) {
                        locationField.setText(locationAddress);
                    }
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    // Eine Bestellung wird auf Veränderungen geprüft
    public final boolean hasChanges() {
        // Returns true at the first difference found, checking comment, name, start date, end
        // date, location and items in that order. Without a booking, nothing counts as changed.
        if(order == null) {
            return false;
        }

        if (locationField != null) {
            String location_city = locationField.getText().toString();
        }

        if(commentView != null) {
            String comment = commentView.getText().toString();
            // An empty comment is not reported as a change, whatever the stored comment.
            if(comment != null && comment.length() > 0 && !comment.equals(order.getComment())) {
                return true;
            }
        }

        // As with the comment, an empty name is not counted as a change.
        if(orderNameField != null) {
            String name = orderNameField.getText().toString();

            if(name != null && name.length() > 0 && !name.equals(order.getName())) {
                return true;
            }
        }

        // Gibt es Veränderungen am StartDatum
        if(startDateView != null) {
            // A stored date counts as changed when the text differs from that date formatted with
            // the same pattern, so any part of the date the pattern leaves out is ignored. Without
            // a stored date, any non-empty text other than the default_date string counts as a
            // change.
            String text_date = startDateView.getText().toString();

            if(order.getStartDate() != null) {
                String date_start = TrackerDataHelper.formatDate(getString(R.string.order_date_format), order.getStartDate());

                if (!text_date.equals(date_start)) {
                    return true;
                }
            }
            else {
                String defaultDateText = getString(R.string.default_date);

                if (!defaultDateText.equals(text_date) && text_date.length() > 0) {
                    return true;
                }
            }
        }

        // Gibt es Veränderungen am EndDatum
        if(endDateView != null) {
            // Same rules as for the start date.
            String text_date = endDateView.getText().toString();

            if(order.getEndDate() != null) {
                String date_end = TrackerDataHelper.formatDate(getString(R.string.order_date_format), order.getEndDate());

                if (!text_date.equals(date_end)) {
                    return true;
                }
            }
            else {
                String defaultDateText = getString(R.string.default_date);

                if (!defaultDateText.equals(text_date) && text_date.length() > 0) {
                    return true;
                }
            }
        }

        // Änderungen am Start Asset
        if(selectedLocation != null && selectedLocation.getRemoteId() > 0 && !selectedLocation.getRemoteId().equals(order.getLocationId())) {
            // Reached only when the selected remoteId is above 0 and differs from the booking's.
            // For example, locationId 4 with remoteId 7 counts as a change, while the placeholder
            // or a remoteId of 0 does not.
            return true;
        }

        // Hat sich die assets Liste verändert
        if(originalAssets != null) {
            // A different item count is a change on its own. With equal counts, items are paired
            // by id and compared on comment, amount, start date and end date.
            if(originalAssets.size() != assets.size()) {
                return true;
            }
            else {

                // Baseline items that have no working item with the same id are not compared, and
                // neither are working items without a baseline partner. With equal sizes, only the
                // fields of paired items decide.
                for(Assignment2 originalItem : originalAssets) {
                    for(Assignment2 editedItem : assets) {

                        if(originalItem != null && editedItem != null) {
                            if(java.util.Objects.equals(originalItem.getId(), editedItem.getId())) {

                                // A null comment on the baseline item is not compared.
                                if(originalItem.getComment() != null && !originalItem.getComment().equals(editedItem.getComment())) {
                                    return true;
                                }
                                // Amounts are compared with Objects.equals, so two null amounts
                                // count as equal.
                                if(!java.util.Objects.equals(originalItem.getAmount(), editedItem.getAmount())) {
                                    return true;
                                }
                                if(originalItem.getStartDate() != null) {
                                    if(!originalItem.getStartDate().equals(editedItem.getStartDate())) {
                                        return true;
                                    }
                                }
                                else if(editedItem.getStartDate() != null) {
                                    return true;
                                }
                                if(originalItem.getEndDate() != null) {
                                    if(!originalItem.getEndDate().equals(editedItem.getEndDate())) {
                                        return true;
                                    }
                                }
                                else if(editedItem.getEndDate() != null) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    // Hole die Assets zur Bestellung, initialisiere den Adapter
    private void updateAssetAdapter() {

        // A new OrderItemAdapter is built on each call and replaces the old one instead of
        // notifying it. Nothing happens until both the list view and the item list exist.
        if(assetList == null || assets == null) return;

        OrderItemAdapter adapter = new OrderItemAdapter(assets, order);
        assetList.setAdapter(adapter);
    }

    // True, wenn jedes Asset einzigartig ist
    private boolean hasUniqueAssets() {

        // Reads the items stored for the booking, not the working list, so the check reflects what
        // saveOrder has just written.
        List<Assignment2> items = TrackerDataHelper.findOrderItems(order);
        if(items == null) {
            return true;
        }

        // No stored items means no duplicates, so both this case and a null list return true.
        int numAssets = items.size();
        if(numAssets == 0) {
            return true;
        }

        // dupes[i] counts how many items share the itemId of item i, the item itself included, so
        // any count above 1 means a duplicate. Example: itemIds 5, 7, 5 give counts 2, 1, 2, and
        // the method returns false. Items are compared by itemId alone, whatever their itemType. An
        // item with a null itemId counts 0.
        int[] dupes = new int[numAssets];
        for(int i = 0; i < numAssets; i++) {
            dupes[i] = 0;
        }
        int index = 0;

        for(Assignment2 asset : items) {

            for(Assignment2 other : items) {

                if(other.getItemId() != null && other.getItemId().equals(asset.getItemId())) {

                    dupes[index]++;
                }
            }
            index++;
        }

        // Stops at the first count above 1.
        boolean result = true;
        for(int i = 0; i<dupes.length; i++) {

            if(dupes[i] > 1) {
                result = false;
                break;
            }
        }

        return result;
    }

    // Fügt die übergebenen Einträge der Asset Liste hinzu, sofern noch nicht vorhanden
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LongListPair event) {

        // The first id list holds assets and the second holds categories. Every new item gets
        // amount 1 and the booking's id and remoteId. Items are only added to the working list,
        // and are stored only when saveOrder runs.
        if(event != null) {

            List<Long> assetIds = event.getFirstIds();
            List<Long> categories = event.getSecondIds();

            if(assetIds != null) {

                for(Long id : assetIds) {

                    // An id is added only if no item with the same itemType and itemId exists. The
                    // same itemId may therefore appear once as a photo item and once as an asset
                    // item. Repeated ids within one event add a single item, because the first one
                    // added is found on the next pass. Adding needs a non-null order, whose id and
                    // remoteId the new item takes.
                    if(assets != null && assets.size() > 0) {

                        boolean hasId = false;
                        for(Assignment2 item : assets) {

                            if(item != null && Integer.valueOf(SyncManager.FILE_TYPE_ASSET).equals(item.getItemType()) && id.equals(item.getItemId())) {

                                hasId = true;
                                break;
                            }
                        }

                        if(!hasId) {
                            Assignment2 asset = new Assignment2();
                            asset.setItemId(id);
                            asset.setItemType(SyncManager.FILE_TYPE_ASSET);
                            asset.setOrderId(order.getId());
                            asset.setOrderRemoteId(order.getRemoteId());
                            asset.setAmount(1);
                            assets.add(asset);
                        }
                    }
                    else {

                        // With an empty list no item can match, so the id is added without a
                        // search.
                        Assignment2 asset = new Assignment2();
                        asset.setItemId(id);
                        asset.setItemType(SyncManager.FILE_TYPE_ASSET);
                        asset.setOrderId(order.getId());
                        asset.setOrderRemoteId(order.getRemoteId());
                        asset.setAmount(1);

                        assets.add(asset);
                    }
                }
            }

            if(categories != null) {

                for(Long id : categories) {

                    // Same rule as above, for items with itemType FILE_TYPE_CATEGORY.
                    if(assets != null && assets.size() > 0) {

                        boolean hasId = false;
                        for(Assignment2 item : assets) {

                            if(item != null && Integer.valueOf(SyncManager.FILE_TYPE_CATEGORY).equals(item.getItemType()) && id.equals(item.getItemId())) {

                                hasId = true;
                                break;
                            }
                        }

                        if(!hasId) {
                            // Setze das Asset
                            Assignment2 asset = new Assignment2();
                            asset.setItemId(id);
                            asset.setItemType(SyncManager.FILE_TYPE_CATEGORY);
                            asset.setOrderId(order.getId());
                            asset.setOrderRemoteId(order.getRemoteId());
                            asset.setAmount(1);

                            assets.add(asset);
                        }
                    }
                    else {
                        // Setze das Asset
                        Assignment2 asset = new Assignment2();
                        asset.setItemId(id);
                        asset.setItemType(SyncManager.FILE_TYPE_CATEGORY);
                        asset.setOrderId(order.getId());
                        asset.setOrderRemoteId(order.getRemoteId());
                        asset.setAmount(1);

                        assets.add(asset);
                    }
                }
            }
        }

        // Aktualisiere die Asset Liste
        updateAssetAdapter();
    }

    // Speichere die aktuellen Änderungen an der Bestellung
    final void saveOrder() {

        // Writes in a fixed order: the items first, then comment, name, dates, location and
        // address onto the booking, then the booking itself, then the baseline reload and the
        // duplicate check. Without a booking it does nothing.
        if(order != null) {

            // Hole Assets zu dieser Bestellung
            List<Assignment2> orderItems = TrackerDataHelper.findOrderItems(order);

            if(orderItems != null && orderItems.size() > 0) {

                // Lösche diese aus der Bestellung heraus
                for (Assignment2 item : orderItems) {

                    // A stored item is deleted when the working list does not contain it.
                    // List.contains decides this through Assignment2's equals, so the match
                    // depends on how that method compares items.
                    if (assets != null && assets.contains(item)) continue;
                    else {

                        MainApplication.getInstance().getDaoSession().getOrderItemDao().delete(item);
                    }
                }
            }

            // Alle Assets zu dieser Bestellung werden persistiert
            if(assets != null) {

                // Every non-null working item is inserted or replaced, so new items from
                // onMessageEvent and edited ones are written the same way.
                for (Assignment2 item : assets) {

                    if (item == null) continue;
                    MainApplication.getInstance().getDaoSession().getOrderItemDao().insertOrReplace(item);
                }
            }

            if(locationField != null) {
                locationField.getText().toString();
            }

            // Set orderer name
            if(ordererNameField != null && customer != null) {

                ordererNameField.setText(customer.getSurname() + ", " + customer.getFirstName() + ", " + customer.getMobile());
                ordererNameField.setEnabled(false);
            }

            if(commentView != null) {
                // Unlike in hasChanges, the comment and name are written even when empty, so
                // clearing either field clears it on the booking.
                String comment = commentView.getText().toString();

                if(comment != null) {

                    order.setComment(comment);
                }
            }

            if(orderNameField != null) {
                String name = orderNameField.getText().toString();

                if(name != null) {
                    order.setName(name);
                }
            }

            Date startDate = null, endDate = null;

            // The view holds only a day, so the time of day comes from the booking's current start
            // date, read before it is overwritten, or else from order_default_time. For example, a
            // shown day D and a stored time T are parsed as "D T" with order_date_time_format.
            if(startDateView != null) {
                String text_date = startDateView.getText().toString();

                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_time_format), Locale.GERMAN);
                String defaultTimeText = getString(R.string.order_default_time);

                String timeOfDay = order.getStartDate() != null ?
                        TrackerDataHelper.formatDate(getString(R.string.order_time_format), order.getStartDate()) : defaultTimeText;

                // Empty or unparsable text yields null. A null date is not written below, so the
                // booking keeps its previous start date.
                try {
                    startDate = formatter.parse(text_date + " " + timeOfDay);
                }
                catch (Exception ex) {
                    startDate = null;
                }
            }

            // Same combination of day and time of day, for the end date.
            if(endDateView != null) {
                String text_date = endDateView.getText().toString();

                DateFormat formatter = new SimpleDateFormat(getString(R.string.order_date_time_format), Locale.GERMAN);
                String defaultTimeText = getString(R.string.order_default_time);

                String timeOfDay = order.getEndDate() != null ?
                        TrackerDataHelper.formatDate(getString(R.string.order_time_format), order.getEndDate()) : defaultTimeText;

                try {
                    endDate = formatter.parse(text_date + " " + timeOfDay);
                }
                catch (Exception ex) {
                    endDate = null;
                }
            }

            // Only parsed dates overwrite the booking; clearing a date goes through clearStartDate
            // and clearEndDate instead.
            if(startDate != null)  {
                order.setStartDate(startDate);
            }

            if(endDate != null) {
                order.setEndDate(endDate);
            }

            // Anpassung des Owners, wenn ein Standort gewählt wurde
            if(selectedLocation != null) {
                order.setLocationId(selectedLocation.getRemoteId());
            }

            // Addressdaten einlesen
            if(rootView != null) {

                TextInputEditText addressCompany = rootView.findViewById(R.id.address_company);
                TextInputEditText addressFirstname = rootView.findViewById(R.id.address_firstname);
                TextInputEditText addressLastname = rootView.findViewById(R.id.address_lastname);
                TextInputEditText addressCity = rootView.findViewById(R.id.address_city);
                TextInputEditText addressCountry = rootView.findViewById(R.id.address_country);
                TextInputEditText addressStreet = rootView.findViewById(R.id.address_street);
                TextInputEditText addressZip = rootView.findViewById(R.id.address_zip);

                // The address entity is created here if none was loaded, so a save with a view
                // always has an address to fill.
                if(address == null) {
                    address = new GenericEntity();
                }

                if(addressCompany != null) address.setCompany(addressCompany.getText().toString());
                if(addressFirstname != null) address.setFirstname(addressFirstname.getText().toString());
                if(addressLastname != null) address.setLastname(addressLastname.getText().toString());
                if(addressCity != null) address.setCity(addressCity.getText().toString());
                if(addressCountry != null) address.setCountry(addressCountry.getText().toString());
                if(addressStreet != null) address.setStreet(addressStreet.getText().toString());
                if(addressZip != null) address.setZip(addressZip.getText().toString());
            }

            if(address!= null) {

                // insertOrReplace stores the address first, so its id can be read on the next line
                // and linked to the booking.
                MainApplication.getInstance().getDaoSession().getAddressDao().insertOrReplace(address);
                Long addressId = address.getId();

                // An existing address id is kept. Only an order without one is linked to the address
                // id read after the address call.
                if(order != null && order.getAddressId() == null)  {
                    order.setAddressId(addressId);
                }
            }

            // Written after the address step, so that a newly set address id goes out with the order.
            order.setChanged(true);
            MainApplication.getInstance().getDaoSession().getOrderDao().update(order);

            // Informiere den Benutzer über das Speichern
            Toast toast = Toast.makeText(getActivity(), getString(R.string.order_update_toast), Toast.LENGTH_LONG);
            toast.show();

            // Originalzustand der Assets neu laden
            originalAssets = TrackerDataHelper.findOrderItems(order);
            // Detaching the freshly saved items makes them the new baseline, so hasChanges
            // measures later edits from this save.
            if(originalAssets != null) {
                for(Assignment2 asset : originalAssets) {
                    if(asset == null) continue;

                    MainApplication.getInstance().getDaoSession().getOrderItemDao().detach(asset);
                }
            }

            // Sollte die Bestellung alle einzigartige Assets haben
            if (!hasUniqueAssets()) {
                // Duplicates only produce a warning; the booking and its items have already been
                // written.
                Toast.makeText(getActivity(), "Orderitem duplicate", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Wechselt zur Kategorie Dialog
    final void openCategoryDialog() {

        Bundle bundle = new Bundle();
        if(assets != null && assets.size() > 0) {

            // ids and types are parallel, so entry i of both belongs to the same item. Items from
            // the server carry no itemId and are skipped; the unused tail stays type 0, which
            // preselects nothing. With no assets, the bundle carries neither key.
            long[] ids = new long[assets.size()];
            int[] types = new int[assets.size()];

            // index advances only for items that are written, so skipped items leave no gap in the
            // front of the arrays.
            int index = 0;
            for(Assignment2 item : assets) {
                if(item.getItemId() == null) continue;
                ids[index] = item.getItemId();
                types[index] = item.getItemType();
                index++;
            }
            bundle.putLongArray("ids", ids);
            bundle.putIntArray("types", types);
        }

        // Navigation goes through an EventBus NavigationEvent carrying the new CategoryFragment,
        // its tag and its title resource, rather than through a fragment transaction in this
        // class.
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);

        EventBus.getDefault().post(new NavigationEvent(fragment, "CATEGORY", R.string.title_category, true, false, false));
    }
}
