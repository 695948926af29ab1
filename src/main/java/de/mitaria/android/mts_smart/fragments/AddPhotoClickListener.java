/*
 * Starts the add-photo flow of DocumentsFragment. On a click it checks that some app can take a
 * picture, then shows a dialog that asks for the document name, with the keyboard already open.
 * The dialog's OK button hands the typed name and the capture intent to PhotoDialogOkListener,
 * which records the document and launches the camera, while Cancel just closes the dialog.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import de.mitaria.android.mts_smart.demo.R;

final class AddPhotoClickListener implements View.OnClickListener {

    private final DocumentsFragment fragment;

    @Override
    public final void onClick ( final View view ) {
        Intent takePictureIntent = new Intent ( MediaStore.ACTION_IMAGE_CAPTURE );
        // If no installed activity can handle the capture intent, resolveActivity returns null and
        // the click does nothing, with no message to the user.
        if ( takePictureIntent.resolveActivity ( fragment.getActivity ( ).getPackageManager ( ) ) != null ) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder ( fragment.getActivity ( ) );
            builder.setTitle ( fragment.getString ( R.string.asset_foto_dialog ) );

            EditText input = new EditText ( fragment.getActivity ( ) );
            input.setInputType ( InputType.TYPE_CLASS_TEXT );
            builder.setView ( input );
            builder.setPositiveButton ( fragment.getString ( R.string.ok ), new PhotoDialogOkListener ( fragment, input, takePictureIntent ) );
            builder.setNegativeButton ( fragment.getString ( R.string.cancel ), new PhotoDialogCancelListener ( fragment ) );
            final android.support.v7.app.AlertDialog dialog = builder.create ( );
            dialog.getWindow ( ).setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE );

            dialog.show ( );
        }
    }

    AddPhotoClickListener ( DocumentsFragment fragment ) {
        this.fragment = fragment;
    }
}
