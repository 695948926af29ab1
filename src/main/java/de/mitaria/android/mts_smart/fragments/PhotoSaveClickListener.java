/*
 * When the photo name dialog's button is clicked, this asks the asset fragment for a new image
 * file, records a LocalDocument row linking that file to the asset's remote id, and starts the
 * camera activity so it writes into the file through a FileProvider Uri. The document id and the
 * pending Uri are stored on the application singleton before the activity starts, and the result
 * comes back to the fragment under request code 2. Any exception is logged and swallowed, so the
 * dialog closes with no photo taken.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.EditText;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.File;
import java.util.List;

final class PhotoSaveClickListener implements DialogInterface.OnClickListener {

    final AssetFragment fragment;
    final EditText nameInput;
    final Intent intent;

    PhotoSaveClickListener(AssetFragment fragment, EditText nameInput, Intent intent) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        try {
            // create the image file
            File image = fragment.createImageFile();
            // A null file from createImageFile ends the click with nothing stored and no camera
            // started.
            if (image == null)
                return;

            // store a local document entry for the photo
            Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(fragment.assetId);
            // If the fragment's asset id no longer loads a row, no document is stored and the
            // camera is not started.
            if (asset != null) {
                LocalDocument document = new LocalDocument();
                // The typed name is stored as given, even if empty; the extension is always .jpg
                // and the absolute path points at the created file.
                document.setFileName(nameInput.getText().toString());
                document.setFileExtension(".jpg");
                document.setAbsoluteFileName(image.getAbsolutePath());
                document.setEntityType(SyncManager.FILE_TYPE_ASSET);
                document.setEntityId(asset.getRemoteId());
                MainApplication.getInstance().getDaoSession().getLocalDocumentDao().insert(document);

                // The document's id is read only after the insert above, so the stored id refers
                // to the new row.
                MainApplication.getInstance().setSelectedOrderId(document.getId());

                // get the Uri from the FileProvider
                Uri pictureUri = FileProvider.getUriForFile(
                        fragment.getActivity(),
                        fragment.getString(R.string.fileprovider),
                        image);

                // request the photo from camera
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                // Asks the camera app for at most 1024 * 1024 = 1,048,576 bytes.
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024);
                MainApplication.getInstance().setPendingUri(pictureUri);

                // grant access to the photo Uri to every app that can handle the intent
                List<ResolveInfo> resInfoList =
                        fragment.getActivity()
                                .getPackageManager()
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // The camera app writes through a FileProvider Uri it has no access to by default,
                // so every package that can handle the intent gets read and write permission on
                // that Uri.
                for (ResolveInfo resInfo : resInfoList) {
                    String packageName = resInfo.activityInfo.packageName;
                    fragment.getActivity().grantUriPermission(
                            packageName, pictureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // Request code 2 is how the fragment's result handler recognises this photo.
                fragment.startActivityForResult(intent, 2);
            }
        } catch (Exception ex) {
            // Steps already done, such as the inserted document row, are not undone when a later
            // step throws.
            Log.e("ReportFragment", "", ex);
        }
    }
}
