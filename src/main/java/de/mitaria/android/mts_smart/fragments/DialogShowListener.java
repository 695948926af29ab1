/*
 * Carries every input of an asset entry dialog: the InventoryFragment, the dialog, the Payment
 * attribute list, the input widgets grouped by kind, the mode group, the amount and first fields,
 * the Product, the tag, the Location2 and a position fix with status. Once the dialog is shown, it
 * puts an AssetSubmitClickListener built from itself on the positive button. The fields are final
 * and package-visible, so other classes in this package can read them straight from this object.
 * Setting the handler on the button itself replaces the dialog's built-in one, so a click no
 * longer closes the dialog by itself.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import de.mitaria.android.mts_smart.webservice.models.Payment;

import java.util.ArrayList;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final InventoryFragment fragment;
    final AlertDialog dialog;
    final ArrayList<Payment> attributes;
    final ArrayList<EditText> textFields;
    final ArrayList<EditText> decimalFields;
    final ArrayList<CheckBox> checkBoxes;
    final ArrayList<EditText> integerFields;
    final ArrayList<DatePicker> datePickers;
    final ArrayList<TimePicker> timePickers;
    final RadioGroup modeGroup;
    final EditText amountField;
    final de.mitaria.android.mts_smart.webservice.models.Product asset;
    final EditText firstField;
    final String tag;
    final de.mitaria.android.mts_smart.webservice.models.Location2 location;
    final double longitude;
    final double latitude;
    final double altitude;
    final double accuracy;
    final byte status;

    /**
     * Only stores references. The lists and widgets are shared with the caller, not copied, so
     * their state at click time is what the submit handler sees.
     */
    DialogShowListener(InventoryFragment fragment, AlertDialog dialog, ArrayList<Payment> attributes,
                       ArrayList<EditText> textFields, ArrayList<EditText> decimalFields, ArrayList<CheckBox> checkBoxes, ArrayList<EditText> integerFields,
                       ArrayList<DatePicker> datePickers, ArrayList<TimePicker> timePickers, RadioGroup modeGroup, EditText amountField,
                       de.mitaria.android.mts_smart.webservice.models.Product asset, EditText firstField, String tag,
                       de.mitaria.android.mts_smart.webservice.models.Location2 location, double longitude, double latitude,
                       double altitude, double accuracy, byte status) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.attributes = attributes;
        this.textFields = textFields;
        this.decimalFields = decimalFields;
        this.checkBoxes = checkBoxes;
        this.integerFields = integerFields;
        this.datePickers = datePickers;
        this.timePickers = timePickers;
        this.modeGroup = modeGroup;
        this.amountField = amountField;
        this.asset = asset;
        this.firstField = firstField;
        this.tag = tag;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.status = status;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog's buttons only exist after it has been shown, which is why this runs in
        // onShow. A dialog without a positive button returns null and is left unchanged.
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (b != null)
            b.setOnClickListener(new AssetSubmitClickListener(this));
    }
}
