/*
 * Positive-button handler for a dialog with a text box. It turns scanning off, clears the box's
 * focus and hides the soft keyboard, then cancels the dialog.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * listener for positive button (hide keyboard to display personalization dialog correctly)
 */
final class KeyboardDismissClickListener implements DialogInterface.OnClickListener {
    final InventoryFragment fragment;
    final EditText editText;

    KeyboardDismissClickListener(InventoryFragment owner, EditText editTextBox) {
        fragment = owner;
        editText = editTextBox;
    }

    @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            fragment.setScanning(false);

            // hide soft input
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (editText != null) {
                    editText.clearFocus();
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
            // Cancelling rather than dismissing also fires any OnCancelListener on the dialog.
            // With KeyboardDismissCancelListener attached, setScanning(false) and the keyboard
            // hiding would run a second time.
            dialogInterface.cancel();
        }
}
