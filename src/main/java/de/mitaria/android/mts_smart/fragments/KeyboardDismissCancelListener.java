/*
 * Cancel handler for a dialog that holds a text box. It turns scanning off on InventoryFragment
 * and hides the soft keyboard for the given EditText. Because it runs on cancel, it also covers a
 * cancel triggered by a button that cancels the dialog.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * System listener for cancel (e.g. orientation change, navigation change)
 * hides keyboard and visually controls focus
 */
final class KeyboardDismissCancelListener implements DialogInterface.OnCancelListener {
    final InventoryFragment fragment;
    final EditText editText;

    KeyboardDismissCancelListener(InventoryFragment owner, EditText editTextBox) {
        fragment = owner;
        editText = editTextBox;
    }

    @Override
        public final void onCancel(DialogInterface dialogInterface) {
            fragment.setScanning(false);

            // hide soft input
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input service or the EditText is missing, scanning is still turned off and
            // only the keyboard step is skipped.
            if (imm != null) {
                if (editText != null) {
                    // Focus is cleared before hiding, and the window token comes from the box
                    // itself.
                    editText.clearFocus();
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }

        }
}
