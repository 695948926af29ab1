/*
 * Handles the keyboard's search action on one input field by clearing the field's focus and hiding
 * the soft keyboard, and reports that action as consumed. Any other editor action returns false,
 * so the default handling still applies.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

final class EditorDoneListener implements TextView.OnEditorActionListener {
    private final InventoryFragment fragment;
    private final EditText inputField;

    EditorDoneListener(InventoryFragment fragment, EditText inputField) {
        this.fragment = fragment;
        this.inputField = inputField;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID == EditorInfo.IME_ACTION_SEARCH) {
            inputField.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A missing input method service is tolerated; the action still counts as handled.
            if (imm != null)
                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
