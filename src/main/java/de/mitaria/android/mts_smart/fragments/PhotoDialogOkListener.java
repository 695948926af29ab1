/*
 * Handles OK in the photo-name dialog: it creates an empty image file, records a LocalDocument for
 * the fragment's asset or location, and launches the camera to write into that file. The new
 * record's id is stored as MainApplication's selected id and the content URI as its pending URI.
 * The fragment's onActivityResult uses these for request code 2 to shrink the photo or delete the
 * record. The asset and location branches differ only in the owner lookup and the entity type.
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
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.File;
import java.util.List;

final class PhotoDialogOkListener implements DialogInterface.OnClickListener {

    /**
     * Dialog field holding the name the user typed; its text becomes the document's file name.
     */
    final EditText textInput;

    /**
     * Capture intent created by AddPhotoClickListener; the extras are added to this same instance
     * before launching.
     */
    final Intent captureIntent;
    final DocumentsFragment fragment;

    @Override
    public final void onClick ( final DialogInterface dialog, final int which ) {
        try {
            // Any failure here or below is caught and logged, and nothing further happens; if the
            // file cannot be created, no record is inserted.
            File image = fragment.createImageFile ( );
            if ( image != null ) {
                // entityType is null when the fragment had no arguments; the null check comes
                // before the comparison so unboxing cannot throw, and in that case neither branch
                // runs.
                if ( fragment.entityType != null && fragment.entityType == SyncManager.FILE_TYPE_ASSET ) {
                    Product asset = TrackerDataHelper.findAsset ( fragment.entityId );
                    // If the asset is not found, only the empty file exists and no capture starts.
                    if ( asset != null ) {
                        LocalDocument newDocument = new LocalDocument ( );
                        newDocument.setFileName ( textInput.getText ( ).toString ( ) );
                        // The absolute image path goes into absoluteFileName, which the result
                        // handler opens.
                        newDocument.setFileExtension ( ".jpg" );
                        newDocument.setAbsoluteFileName ( image.getAbsolutePath ( ) );
                        // The owner's id is set from getRemoteId of the asset or of the
                        // location.
                        newDocument.setEntityType ( SyncManager.FILE_TYPE_ASSET );
                        newDocument.setEntityId ( asset.getRemoteId ( ) );
                        // Inserted before the camera starts, so a cancelled capture has to delete
                        // it again; the id read right after the insert is the one the DAO
                        // assigned.
                        MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).insert ( newDocument );
                        MainApplication.getInstance ( ).setSelectedOrderId ( newDocument.getId ( ) );
                        // Camera apps get a content URI from FileProvider, with the authority
                        // taken from the fileprovider string, rather than the raw path.
                        Uri photoURI = FileProvider.getUriForFile ( fragment.getActivity ( ), fragment.getString ( R.string.fileprovider ), image );
                        captureIntent.putExtra ( MediaStore.EXTRA_OUTPUT, photoURI );
                        // Size limit of 1024*1024 = 1048576 bytes.
                        captureIntent.putExtra ( MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 );
                        MainApplication.getInstance ( ).setPendingUri ( photoURI );
                        List < ResolveInfo > resInfoList = fragment.getActivity ( ).getPackageManager ( ).queryIntentActivities ( captureIntent, PackageManager.MATCH_DEFAULT_ONLY );
                        // Each activity that can handle the intent is granted read and write
                        // access to the URI, because another app has to store the photo there.
                        for ( ResolveInfo resolveInfo : resInfoList ) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            fragment.getActivity ( ).grantUriPermission ( packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION );
                        }
                        // Started from the fragment, so the result arrives in
                        // DocumentsFragment.onActivityResult with code 2.
                        fragment.startActivityForResult ( captureIntent, 2 );
                    }
                } else if ( fragment.entityType != null && fragment.entityType == SyncManager.FILE_TYPE_LOCATION ) {
                    // Same steps as the asset branch, using the location's remote id and
                    // FILE_TYPE_LOCATION.
                    Location2 location = TrackerDataHelper.findLocation ( fragment.entityId );
                    if ( location != null ) {
                        LocalDocument newDocument = new LocalDocument ( );
                        newDocument.setFileName ( textInput.getText ( ).toString ( ) );
                        newDocument.setFileExtension ( ".jpg" );
                        newDocument.setAbsoluteFileName ( image.getAbsolutePath ( ) );
                        newDocument.setEntityType ( SyncManager.FILE_TYPE_LOCATION );
                        newDocument.setEntityId ( location.getRemoteId ( ) );
                        MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).insert ( newDocument );
                        MainApplication.getInstance ( ).setSelectedOrderId ( newDocument.getId ( ) );
                        Uri photoURI = FileProvider.getUriForFile ( fragment.getActivity ( ), fragment.getString ( R.string.fileprovider ), image );
                        captureIntent.putExtra ( MediaStore.EXTRA_OUTPUT, photoURI );
                        captureIntent.putExtra ( MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 );
                        MainApplication.getInstance ( ).setPendingUri ( photoURI );
                        List < ResolveInfo > resInfoList = fragment.getActivity ( ).getPackageManager ( ).queryIntentActivities ( captureIntent, PackageManager.MATCH_DEFAULT_ONLY );
                        for ( ResolveInfo resolveInfo : resInfoList ) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            fragment.getActivity ( ).grantUriPermission ( packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION );
                        }
                        fragment.startActivityForResult ( captureIntent, 2 );
                    }
                }
            }

        } catch ( Exception e ) {
            Log.e ( "ReportFragment", "", e );
        }
    }

    PhotoDialogOkListener ( DocumentsFragment fragment, EditText textInput, Intent captureIntent ) {
        this.fragment = fragment;
        this.textInput = textInput;
        this.captureIntent = captureIntent;
    }
}
