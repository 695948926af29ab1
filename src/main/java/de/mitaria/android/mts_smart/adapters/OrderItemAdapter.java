/*
 * Binds a booking's order items to editable rows. The caption comes from the item's asset or
 * category, and two InputTextWatchers per holder write amount and comment edits back to the bound
 * item. Start and end date fields open DatePickerDialogs through small listener classes that call
 * back into this adapter. A long press asks for confirmation and then removes the item. Every
 * listener captures the holder and the item at bind time. The dialog methods use the context
 * captured in onCreateViewHolder, so they need at least one holder to have been created.
 */
package de.mitaria.android.mts_smart.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Address;
import de.mitaria.android.mts_smart.webservice.models.Assignment2;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*Tabelle, an der die Anlagen in der Bestellung angezeigt werden*/
public final class OrderItemAdapter extends RecyclerView.Adapter {

    /**
     * Mode values for InputTextWatcher: binding sets 1 on the amount watcher and 2 on the comment
     * watcher.
     */
    static int modeAmount = 1;
    static int modeComment = 2;

    /**
     * This is the caller's own list, not a copy; removeAt deletes entries from it directly.
     */
    private final List<Assignment2> orderItems;
    /**
     * Supplies the default start and end dates that applyDefaultFromDate and applyDefaultToDate
     * copy onto an item.
     */
    private Booking order;
    private boolean editable;
    private Context context;

    public OrderItemAdapter(List<Assignment2> orderItems, Booking order) {
        editable = true;
        this.orderItems = orderItems;
        this.order = order;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final DateRangeViewHolder orderHolder = (DateRangeViewHolder) holder;
        final Assignment2 listItem = orderItems.get(position);

        // The watchers stay with the recycled holder, so they are pointed at this item before the
        // text below is set.
        orderHolder.commentWatcher.setItem(listItem);
        orderHolder.commentWatcher.setMode(OrderItemAdapter.modeComment);

        orderHolder.amountWatcher.setMode(OrderItemAdapter.modeAmount);
        orderHolder.amountWatcher.setItem(listItem);

        //Bestelltabelle: Anlagenbezeichnung, (ERP-ID) und Anlagentyp
        String description = "";
        //Beschreibung (Kategorie oder Anlage)
        if (orderHolder.caption != null)
        {
            // The itemType selects the row kind: photo-type rows show an asset, category rows show a
            // category, and any other itemType leaves the caption empty.
            orderHolder.amountLayout.setVisibility(View.GONE);
            // Objects.equals also handles a null item type, which then matches neither branch and
            // leaves the caption empty.
            if (java.util.Objects.equals(listItem.getItemType(), SyncManager.FILE_TYPE_ASSET))
            {
                Product asset = TrackerDataHelper.findAsset(listItem.getItemId());
                if (asset != null)
                {	//Nur anzeigen, wenn Multiplikation gegeben ist
                    // The amount field is shown only for asset rows whose asset amount is above 1.
                    // The earlier GONE keeps it hidden for category rows and for assets that
                    // cannot be found.
                    if (asset.getAmount() > 1) orderHolder.amountLayout.setVisibility(View.VISIBLE);
                    else orderHolder.amountLayout.setVisibility(View.GONE);
                    description = description + asset.getName();
                    // An asset caption has up to three lines: the name, the ERP id in parentheses,
                    // and the asset type name when the type is found.
                    description = description +System.getProperty("line.separator") + "(" + asset.getErpId() + ")";

                    Device assetType = TrackerDataHelper.findAssetType(asset.getAssetTypeId());
                    if (assetType != null)
                        description = description + System.getProperty("line.separator") + assetType.getName();
                }
            }

            if (java.util.Objects.equals(listItem.getItemType(), SyncManager.FILE_TYPE_CATEGORY))
            {
                Address category = TrackerDataHelper.findCategory(listItem.getItemId());
                if (category != null)
                    description = description + category.getName();
            }

            orderHolder.caption.setText(description);
            orderHolder.amount.setText(String.valueOf(listItem.getAmount()));
            orderHolder.comment.setText(listItem.getComment());
        }


        // A short tap does nothing; only the long-press listener below acts on the row.
        orderHolder.buttonLayout.setOnClickListener(new OrderItemClickListener(listItem));
        // The position is fixed when the row is bound. After a removal, removeAt rebinds the rows
        // that moved, so their listeners get new positions.
        orderHolder.buttonLayout.setOnLongClickListener(new OrderItemLongClickListener(this, position));


        if (orderHolder.startDate != null && listItem.getStartDate() != null)
        {
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
            String formattedDate = formatter.format(listItem.getStartDate());
            orderHolder.startDate.setText(formattedDate);
        }

        if (orderHolder.endDate != null && listItem.getEndDate() != null)
        {
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
            String formattedDate = formatter.format(listItem.getEndDate());
            orderHolder.endDate.setText(formattedDate);
        }

        if (orderHolder.startDate != null)
            orderHolder.startDate.setOnClickListener(new StartDateClickListener(this, orderHolder, listItem));

        if (orderHolder.endDate != null)
            orderHolder.endDate.setOnClickListener(new EndDateClickListener(this, orderHolder, listItem));

        if (orderHolder.dateRangeButton != null)
        {
            // If either date is set, the date fields are shown. Only when both are null does the
            // row show the button for adding a range.
            if (listItem.getStartDate() != null || listItem.getEndDate() != null)
            {
                orderHolder.dateRangeButton.setVisibility(View.GONE);
                orderHolder.dateRangeLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                orderHolder.dateRangeButton.setVisibility(View.VISIBLE);
                orderHolder.dateRangeLayout.setVisibility(View.GONE);
            }

            orderHolder.dateRangeButton.setOnClickListener(new DateResetClickListener(this, orderHolder, listItem));
        }


        // This button clears only the start date through clearFromDate.
        if (orderHolder.removeStartDateButton != null)
            orderHolder.removeStartDateButton.setOnClickListener(new ClearDatesClickListener(listItem, orderHolder));


        if (orderHolder.removeEndDateButton != null)
            orderHolder.removeEndDateButton.setOnClickListener(new ActionClickListener(listItem, orderHolder));

        if (orderHolder.setStartDateButton != null)
            orderHolder.setStartDateButton.setOnClickListener(new EditClickListener(this, listItem, orderHolder));

        if (orderHolder.setEndDateButton != null)
            orderHolder.setEndDateButton.setOnClickListener(new RemoveClickListener(this, listItem, orderHolder));
    }

    /**
     * Appends the order_default_time string to the field's date text before parsing. kk is the
     * hour from 1 to 24. It returns null for a null field or for text that does not parse, which
     * includes an empty field.
     */
    Date parseDateWithTime(TextView textField) {
        Date parsedDate = null;
        if (textField != null)
        {
            String dateString = textField.getText().toString();
            String defaultTime = context.getString(R.string.order_default_time);
            DateFormat converter = new SimpleDateFormat("dd.MM.yyyy kk:mm", Locale.GERMAN);
            try {
                parsedDate = converter.parse(dateString + " " + defaultTime);
            } catch (Exception parseException) {
            }
        }
        return parsedDate;
    }

    /**
     * A null date clears the field instead of leaving the old text.
     */
    private static void setDateText(TextView textField, Date date) {
        if (textField != null)
        {
            if (date != null)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
                String formattedDate = formatter.format(date);
                textField.setText(formattedDate);
            }
            else { textField.setText(""); }
        }
    }

    @Override
    public final int getItemCount() { return orderItems.size(); }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycle_orderitem_list, parent, false);
        // Each holder gets its own pair of watchers. Their item and mode are set on every bind, so
        // one holder can serve many items in turn.
        return new DateRangeViewHolder(view, new InputTextWatcher(this, (byte) 0), new InputTextWatcher(this, (byte) 0));
    }

    /**
     * It returns true, so the long click counts as handled. The removal happens only when the
     * positive button is pressed; cancelling does nothing.
     */
    final boolean confirmDelete(int index) {
        new android.support.v7.app.AlertDialog.Builder(context).setTitle(context.getString(R.string.order_item_entity_delete_title))
                .setMessage(context.getString(R.string.order_item_entity__delete_text))
                .setNegativeButton(context.getString(R.string.button_cancel), NoOpDialogListener.INSTANCE)
                .setPositiveButton(context.getString(R.string.button_ok), new DeleteConfirmListener(this, index)).create().show();
        return true;
    }

    /**
     * List.remove throws IndexOutOfBoundsException for an index that is no longer valid.
     */
    final void removeAt(int index) {
        orderItems.remove(index);
        notifyItemRemoved(index);
        // This rebinds every row after the removed one so their captured positions are updated.
        // For example, removing index 1 of 5 leaves 4 items and rebinds positions 1 to 3.
        notifyItemRangeChanged(index, orderItems.size() - index);
    }

    /**
     * The picker starts on the date in the start field. If that text is empty or does not parse,
     * it starts on today. Calendar.MONTH is zero-based, like the month DatePickerDialog expects.
     * The calendar and formatter are passed to StartDateSetListener for the chosen date.
     */
    final void showFromDatePicker(DateRangeViewHolder dateRangeHolder, final Assignment2 listItem) {
        Calendar calendar = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
        try
        {
            Date parsedDate = formatter.parse(dateRangeHolder.startDate.getText().toString());
            calendar.setTime(parsedDate);
        }
        catch (Exception ex) { }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(context, new StartDateSetListener(this, calendar, formatter, dateRangeHolder, listItem), year, month, day).show();
    }

    /**
     * This mirrors showFromDatePicker for the end field and gives the result to
     * EndDateSetListener.
     */
    final void showToDatePicker(DateRangeViewHolder dateRangeHolder, final Assignment2 listItem) {
        Calendar calendar = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
        try
        {
            Date parsedDate = formatter.parse(dateRangeHolder.endDate.getText().toString());
            calendar.setTime(parsedDate);
        }
        catch (Exception ex) { }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(context, new EndDateSetListener(this, calendar, formatter, dateRangeHolder, listItem), year, month, day).show();
    }

    /**
     * The date fields are refilled from the item rather than from their old text, so a null date
     * shows as empty. The date layout appears only when the holder has one.
     */
    final void resetDates(DateRangeViewHolder dateRangeHolder, Assignment2 listItem) {
        dateRangeHolder.dateRangeButton.setVisibility(View.GONE);
        if (dateRangeHolder.dateRangeLayout != null)
        {
            setDateText(dateRangeHolder.startDate, listItem.getStartDate());
            setDateText(dateRangeHolder.endDate, listItem.getEndDate());
            dateRangeHolder.dateRangeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The start date is cleared on the item and in the field. The row collapses back to the range
     * button only when the end date is null as well.
     */
    static final void clearFromDate(Assignment2 listItem, DateRangeViewHolder holder) {
        listItem.setStartDate(null);
        if (holder.startDate != null) holder.startDate.setText("");
        if (listItem.getEndDate() == null)
        {
            holder.dateRangeButton.setVisibility(View.VISIBLE);
            holder.dateRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This mirrors clearFromDate for the end date. The row collapses only when no start date is
     * left.
     */
    static final void clearToDate(Assignment2 listItem, DateRangeViewHolder holder) {
        listItem.setEndDate(null);
        holder.endDate.setText("");
        if (listItem.getStartDate() == null)
        {
            holder.dateRangeButton.setVisibility(View.VISIBLE);
            holder.dateRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The order's start date is copied onto the item. If the order has none and the item has no
     * end date, the row collapses back to the range button.
     */
    final void applyDefaultFromDate(Assignment2 listItem, DateRangeViewHolder holder) {
        listItem.setStartDate(order.getStartDate());
        if (holder.startDate != null)
            setDateText(holder.startDate, listItem.getStartDate());

        if (listItem.getEndDate() == null && listItem.getStartDate() == null)
        {
            holder.dateRangeButton.setVisibility(View.VISIBLE);
            holder.dateRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This mirrors applyDefaultFromDate using the order's end date.
     */
    final void applyDefaultToDate(Assignment2 listItem, DateRangeViewHolder holder) {
        listItem.setEndDate(order.getEndDate());
        if (holder.endDate != null)
            setDateText(holder.endDate, listItem.getEndDate());

        if (listItem.getStartDate() == null && listItem.getEndDate() == null)
        {
            holder.dateRangeButton.setVisibility(View.VISIBLE);
            holder.dateRangeLayout.setVisibility(View.GONE);
        }
    }

}
