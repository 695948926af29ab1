package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Order;
import de.mitaria.android.mts_smart.webservice.models.Payment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Listener for positive button click
 */
final class AssetSubmitClickListener implements View.OnClickListener {
    final DialogShowListener owner;

    AssetSubmitClickListener( DialogShowListener owner) {
        this.owner = owner;
    }

    /**
     * Copies the dialog inputs into the attributes, drops attributes whose input is empty or
     * unparsable, then submits with the collected amount and mode. Every early return below leaves
     * the dialog open.
     */
    @Override
        public final void onClick(View v) {
            owner.fragment.setScanning(false);

            List<Payment> deletionList = new ArrayList<>();
            // i walks attributes in step with textFields, decimalFields, checkBoxes, integerFields,
            // datePickers and timePickers. It also advances for null attributes, so those lists
            // must share the indexing of attributes.
            int i=0;
            for (Payment attribute: owner.attributes) {
                if (attribute != null) {
                    Order attributeType = TrackerDataHelper.findAttributeType(attribute.getAttributeTypeId());
                    if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_STRING) {
                        // text
                        if (owner.textFields.get(i) != null) {
                            // An empty text attribute marks the attribute for removal, but the empty
                            // text is still written to it.
                            if (owner.textFields.get(i).getText().toString().length() == 0) {
                                deletionList.add(attribute);
                            }
                            attribute.setTextAttribute(owner.textFields.get(i).getText().toString());
                        }
                    } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DOUBLE) {
                        // double (scan)
                        if (owner.decimalFields.get(i) != null) {
                            Double amount = 0.0;
                            String amountText = owner.decimalFields.get(i).getText().toString();
                            try {
                                // Empty or non-numeric text throws here. The attribute is then marked
                                // for removal but still receives 0.0.
                                amount = Double.valueOf(amountText);
                            } catch (Exception e) {
                                deletionList.add(attribute);
                            }
                            attribute.setDoubleAttribute(amount);
                        }
                    } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_NUMBER) {
                        // int
                        if (attributeType.getValueFormat() == SyncManager.FORMAT_TYPE_BOOLEAN) {
                            if (owner.checkBoxes.get(i) != null) {
                                // Boolean attributes are stored as status 1 when checked and 0
                                // otherwise.
                                if (owner.checkBoxes.get(i).isChecked()) {
                                    attribute.setIntegerAttribute(1);
                                } else {
                                    attribute.setIntegerAttribute(0);
                                }
                            }
                        } else {
                            if (owner.integerFields.get(i) != null) {
                                int amount = 0;
                                String amountText = owner.integerFields.get(i).getText().toString();
                                try {
                                    // As above, a parse failure, including empty text, stores 0
                                    // and marks the attribute for removal.
                                    amount = Integer.valueOf(amountText);
                                } catch (Exception e) {
                                    deletionList.add(attribute);
                                }
                                attribute.setIntegerAttribute(amount);
                            }
                        }
                    } else if (attributeType.getDataType() == SyncManager.ATTRIBUTE_TYPE_DATE_TIME) {
                        // date + time
                        if (owner.datePickers.get(i) != null) {
                            int day = owner.datePickers.get(i).getDayOfMonth();
                            int month = owner.datePickers.get(i).getMonth();
                            int year = owner.datePickers.get(i).getYear();
                            // Without a time picker the time defaults to 12:00.
                            int hour = 12;
                            int minute = 0;
                            if (owner.timePickers.get(i) != null) {
                                // set the time
                                hour = owner.timePickers.get(i).getCurrentHour();
                                minute = owner.timePickers.get(i).getCurrentMinute();
                            }
                            // getInstance() starts at the current time and set() leaves seconds
                            // and milliseconds alone, so those come from now.
                            Calendar calendar = Calendar.getInstance();
                            //noinspection MagicConstant
                            calendar.set(year, month, day, hour, minute);
                            attribute.setDateAttribute(calendar.getTime());
                        }
                    }
                }
                i++;
            }
            // Removal waits until the submission, since removing inside the for-each would throw
            // ConcurrentModificationException and a return below keeps the dialog open with
            // attributes still in step with the input lists.
            int amount=1;
            // With no category group or note field, the defaults of amount 1 and absolute mode are
            // submitted.
            int mode= SyncManager.MODE_ABSOLUTE;
            boolean done = true;
            // store in/out/null parameters
            if (owner.modeGroup != null) {
                if (owner.amountField != null) {
                    String value = owner.amountField.getText().toString();
                    if (value != null && value.length() > 0) {
                        try {
                            amount = Integer.parseInt(value);
                            // The limit is checked before the sign is applied. With a count of 5,
                            // entering 7 is rejected in every mode, while 3 in out mode becomes
                            // -3.
                            if (amount > owner.asset.getAmount()) {
                                Toast toast = Toast.makeText(owner.fragment.getActivity(), owner.fragment.getString(R.string.toast_asset_collection_amount_big), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.BOTTOM, 0, 0);
                                toast.show();
                                return;
                            }
                            // An unrecognised id or no selection keeps MODE_ABSOLUTE with the
                            // positive amount.
                            int selectedId = owner.modeGroup.getCheckedRadioButtonId();
                            if (selectedId == R.id.radio_asset_absolute) {
                                mode = SyncManager.MODE_ABSOLUTE;
                            } else if (selectedId == R.id.radio_asset_in) {
                                mode = SyncManager.MODE_ADJUST;
                            } else if (selectedId == R.id.radio_asset_out) {
                                amount = -amount;
                                mode = SyncManager.MODE_ADJUST;
                            }
                            // store mode for next dialog
                            SharedPreferences sharedPref = owner.fragment.getActivity().getPreferences(Context.MODE_PRIVATE);
                            if (sharedPref != null) {
                                SharedPreferences.Editor editor = sharedPref.edit();
                                // The raw radio id is stored, including -1 when nothing is
                                // checked.
                                editor.putInt(owner.fragment.getString(R.string.asset_collection_mode_id_preference), selectedId);
                                editor.apply();
                            }

                        } catch (Exception e) {
                            // Reached for a non-integer amount and for any other exception in the
                            // block above.
                            Toast toast = Toast.makeText(owner.fragment.getActivity(), owner.fragment.getString(R.string.toast_asset_collection_amount_error), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.BOTTOM, 0, 0);
                            toast.show();
                            return;
                        }
                    } else {
                        // Empty amount text submits nothing and shows the prompt toast instead.
                        done = false;
                    }
                }
            }
            if (done) {
                // Only a completed submission hides the keyboard and dismisses the dialog.
                InputMethodManager imm = (InputMethodManager) owner.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (owner.firstField != null) {
                        imm.hideSoftInputFromWindow(owner.firstField.getWindowToken(), 0);
                    }
                }
                // remove all invalid entries
                owner.attributes.removeAll(deletionList);
                // send data with given meta information
                owner.fragment.submitScan(owner.tag, owner.location, owner.longitude, owner.latitude, owner.altitude, owner.accuracy, owner.status, owner.attributes, amount, mode);
                // close the dialog
                owner.dialog.dismiss();
            } else {
                // prompt for valid amount
                Toast toast = Toast.makeText(owner.fragment.getActivity(), owner.fragment.getString(R.string.toast_asset_collection_amount), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        }
}
