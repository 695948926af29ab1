/*
 * Handles a click on the asset photo control by checking that some app can handle an image-capture
 * intent and, only then, showing a dialog with a single-line text field. OK hands the field and
 * the capture intent to a PhotoSaveClickListener; Cancel goes to a CancelClickListener2.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import de.mitaria.android.mts_smart.demo.R;

final class AssetPhotoClickListener implements View.OnClickListener {
    private final AssetFragment fragment;

    AssetPhotoClickListener(AssetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed activity resolves the capture intent, the click does nothing at all
        // and no dialog appears.
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(fragment.getString(R.string.asset_foto_dialog));

            // Set up the input
            final EditText input = new EditText(fragment.getActivity());
            // Specify the type of input expected
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(input);
            // Set up the buttons
            builder.setPositiveButton(fragment.getString(R.string.ok),
                    new PhotoSaveClickListener(fragment, input, takePictureIntent));
            builder.setNegativeButton(fragment.getString(R.string.cancel), new CancelClickListener2(fragment));

            AlertDialog dialog = builder.create();
            // Requests the soft keyboard as soon as the dialog window appears, so the user can
            // type the text without tapping the field first. It is set on the created dialog
            // before show().
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
        }
    }
}
