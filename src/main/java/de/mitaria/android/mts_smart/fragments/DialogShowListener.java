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

/**
 * Carries all state needed to submit the asset dialog to AssetSubmitClickListener. The lists are
 * raw ArrayLists.
 */
final class DialogShowListener implements DialogInterface.OnShowListener {
    final InventoryFragment fragment;
    final AlertDialog dialog;
    final ArrayList<Payment> assetList;
    final ArrayList<EditText> pendingList;
    final ArrayList<EditText> scanList;
    final ArrayList<CheckBox> photoList;
    final ArrayList<EditText> noteList;
    final ArrayList<DatePicker> pdfList;
    final ArrayList<TimePicker> signatureList;
    final RadioGroup categoryGroup;
    final EditText noteField;
    final de.mitaria.android.mts_smart.webservice.models.Product asset;
    final EditText subjectField;
    final String fileName;
    final de.mitaria.android.mts_smart.webservice.models.Location2 location;
    final double latitude;
    final double longitude;
    final double accuracy;
    final double altitude;
    final byte flag;

    /**
     * All values are stored as given. The lists are shared references, not copies.
     */
    DialogShowListener(InventoryFragment fragment, AlertDialog dialog, ArrayList<Payment> assetList,
                       ArrayList<EditText> pendingList, ArrayList<EditText> scanList, ArrayList<CheckBox> photoList, ArrayList<EditText> noteList,
                       ArrayList<DatePicker> pdfList, ArrayList<TimePicker> signatureList, RadioGroup categoryGroup, EditText noteField,
                       de.mitaria.android.mts_smart.webservice.models.Product asset, EditText subjectField, String fileName,
                       de.mitaria.android.mts_smart.webservice.models.Location2 location, double latitude, double longitude,
                       double accuracy, double altitude, byte flag) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.assetList = assetList;
        this.pendingList = pendingList;
        this.scanList = scanList;
        this.photoList = photoList;
        this.noteList = noteList;
        this.pdfList = pdfList;
        this.signatureList = signatureList;
        this.categoryGroup = categoryGroup;
        this.noteField = noteField;
        this.asset = asset;
        this.subjectField = subjectField;
        this.fileName = fileName;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.flag = flag;
    }

    /**
     * getButton returns a button only once the dialog is shown, so the listener is attached here.
     * A click listener set directly on the button replaces the dialog's default dismiss-on-click,
     * so the dialog stays open unless the submit listener closes it.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (b != null)
            b.setOnClickListener(new AssetSubmitClickListener(this));
    }
}
