/*
 * Lists the remote and local documents attached to one asset or location and lets the user add
 * photos to it. The EntityType and EntityId arguments pick the owner; the view shows the owner's
 * name, fills a DocumentAdapter and attaches DocumentSwipeCallback for swipe-to-delete. The
 * add-photo button uses AddPhotoClickListener, whose OK listener inserts a LocalDocument, stores
 * its id in MainApplication and launches the camera on this fragment with request code 2.
 * onActivityResult then shrinks the photo or drops the record, and reloads the list.
 */
package de.mitaria.android.mts_smart.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.DocumentAdapter;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Document;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DocumentsFragment extends android.support.v4.app.Fragment {

    RecyclerView documentsList;

    View emptyView;

    /**
     * Owner id from the EntityId argument; the photo dialog and the swipe callback read it,
     * together with entityType, to find or file documents.
     */
    Long entityId = null;

    /**
     * Null unless arguments are present; DocumentSwipeCallback checks it before use.
     */
    DocumentAdapter adapter;

    View documentListView;

    /**
     * Stays null when there are no arguments, and PhotoDialogOkListener then creates no document.
     */
    Integer entityType = null;

    @Override
    public final void onCreate ( final Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setHasOptionsMenu ( true );
    }

    @Override
    public final View onCreateView ( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        super.onCreateView ( inflater, container, savedInstanceState );
        View myFragmentView = inflater.inflate ( de.mitaria.android.mts_smart.demo.R.layout.fragment_documents, container, false );

        documentsList = ( RecyclerView ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.documents_item );
        TextView titleView = ( TextView ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.textview_documents_title );
        documentListView = myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.document_list );
        emptyView = myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.no_documents );

        Bundle data = getArguments ( );
        if ( data != null ) {
            // getInt and getLong return 0 for a missing key, so absent values become 0 here rather
            // than null.
            entityType = data.getInt ( "EntityType" );
            entityId = data.getLong ( "EntityId" );
            // Any other type leaves the title as laid out, but its documents are still looked up.
            if ( entityType == SyncManager.FILE_TYPE_ASSET ) {
                Product asset = TrackerDataHelper.findAsset ( entityId );
                if ( asset != null && titleView != null ) {
                    titleView.setText ( asset.getName ( ) );
                }
            } else if ( entityType == SyncManager.FILE_TYPE_LOCATION ) {
                Location2 location = TrackerDataHelper.findLocation ( entityId );
                if ( location != null && titleView != null ) {
                    titleView.setText ( location.getName ( ) );
                }
            }
            List < Document > documents = TrackerDataHelper.findDocuments ( entityType, entityId );
            List < LocalDocument > localDocuments = TrackerDataHelper.findLocalDocuments ( entityType, entityId );
            // With no documents of either kind, the list container is hidden and the empty view is
            // shown; the same rule is applied again after swipes and captures.
            if ( ( documents.size ( ) + localDocuments.size ( ) ) > 0 ) {
                documentListView.setVisibility ( View.VISIBLE );
                emptyView.setVisibility ( View.GONE );
            } else {
                documentListView.setVisibility ( View.GONE );
                emptyView.setVisibility ( View.VISIBLE );
            }
            adapter = new DocumentAdapter ( documents, localDocuments );
            documentsList.addItemDecoration ( new android.support.v7.widget.DividerItemDecoration ( getActivity ( ), android.support.v7.widget.DividerItemDecoration.VERTICAL ) );
            documentsList.setHasFixedSize ( true );
            LinearLayoutManager manager = new LinearLayoutManager ( getActivity ( ) );
            documentsList.setLayoutManager ( manager );
            documentsList.setItemAnimator ( new android.support.v7.widget.DefaultItemAnimator ( ) );
            documentsList.setAdapter ( adapter );
            documentsList.setNestedScrollingEnabled ( false );
            // The callback keeps this remote list and reuses it for every refresh after a swipe.
            DocumentSwipeCallback swipeCallback = new DocumentSwipeCallback ( this, 0, android.support.v7.widget.helper.ItemTouchHelper.RIGHT, documents );
            android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper ( swipeCallback );
            itemTouchHelper.attachToRecyclerView ( documentsList );
        }

        // The add-photo button is wired even when there are no arguments.
        Button addPhotoButton = ( Button ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.button_add_photo );
        if ( addPhotoButton != null ) {
            addPhotoButton.setOnClickListener ( new AddPhotoClickListener ( this ) );
        }
        return myFragmentView;
    }

    @Override
    public final void onPrepareOptionsMenu ( final Menu menu ) {
        MainApplication.hideSyncMenuItems ( menu );
        MenuItem menuSync = menu.findItem ( de.mitaria.android.mts_smart.demo.R.id.action_sync );
        if ( menuSync != null ) {
            menuSync.setVisible ( false );
        }
        MenuItem menuScanResults = menu.findItem ( de.mitaria.android.mts_smart.demo.R.id.action_scan_results );
        if ( menuScanResults != null ) {
            menuScanResults.setVisible ( MainApplication.getInstance ( ).isScanResultsEnabled ( ) );
        }
    }

    @Override
    public final void onActivityResult ( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult ( requestCode, resultCode, data );

        // Set only by a successful capture, so a cancelled one does not reload the list.
        boolean dataChanged = false;
        // Request code 2 is the one PhotoDialogOkListener starts the camera with; other codes are
        // only logged.
        if ( requestCode == 2 ) {
            if ( resultCode != Activity.RESULT_OK ) {
                // Capture cancelled: drop the document that was prepared for it
                if ( MainApplication.getInstance ( ).getSelectedOrderId ( ) != null ) {
                    LocalDocument selectedDocument = MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).load ( MainApplication.getInstance ( ).getSelectedOrderId ( ) );
                    if ( selectedDocument != null ) {
                        MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).delete ( selectedDocument );
                    }
                    MainApplication.getInstance ( ).setSelectedOrderId ( null );
                }
            } else if ( MainApplication.getInstance ( ).getSelectedOrderId ( ) != null ) {
                // The record was inserted before the camera started, and its absolute file name is
                // where the camera app was told to write.
                LocalDocument selectedDocument = MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).load ( MainApplication.getInstance ( ).getSelectedOrderId
                        ( ) );
                if ( selectedDocument != null ) {
                    // Scale the photo to 1024 px on its longer side and keep its EXIF orientation
                    File file = new File ( selectedDocument.getAbsoluteFileName ( ) );
                    // Orientation stays 0 if EXIF cannot be read, and that 0 is written back
                    // later.
                    int orientation = 0;
                    try {
                        ExifInterface exif = new ExifInterface ( file.getAbsolutePath ( ) );
                        orientation = exif.getAttributeInt ( ExifInterface.TAG_ORIENTATION, 0 );
                    } catch ( Exception ignored ) {
                    }
                    Bitmap bmp = BitmapFactory.decodeFile ( file.getAbsolutePath ( ) );
                    // If the file cannot be decoded, the record stays but the file is not shrunk.
                    if ( bmp != null ) {
                        int width = bmp.getWidth ( );
                        int height = bmp.getHeight ( );
                        int scaledWidth;
                        int scaledHeight;
                        final int dimMax = 1024;
                        // For example, 4000x3000 becomes 1024x768 and 1500x2000 becomes 768x1024;
                        // the ratio uses integer division, so a 3000x1000 photo gets height
                        // 1024*1000/3000 = 341.
                        if ( width > height ) {
                            scaledWidth = dimMax;
                            scaledHeight = dimMax * height / width;
                        } else {
                            scaledHeight = dimMax;
                            scaledWidth = dimMax * width / height;
                        }
                        Bitmap out = Bitmap.createScaledBitmap ( bmp, scaledWidth, scaledHeight, true );
                        try {
                            // Replaces the original file with the scaled JPEG at quality 80, then
                            // restores the orientation tag, because compress writes no EXIF data.
                            FileOutputStream stream = new FileOutputStream ( file );
                            out.compress ( Bitmap.CompressFormat.JPEG, 80, stream );
                            stream.flush ( );
                            stream.close ( );
                            ExifInterface exif = new ExifInterface ( file.getAbsolutePath ( ) );
                            exif.setAttribute ( ExifInterface.TAG_ORIENTATION, String.valueOf ( orientation ) );
                            exif.saveAttributes ( );
                        } catch ( Exception ignore ) {
                        }
                        out.recycle ( );
                    }
                }
                // Cleared even when loading the record or the bitmap failed, so the next capture
                // starts fresh.
                MainApplication.getInstance ( ).setSelectedOrderId ( null );
                dataChanged = true;
            }
            if ( dataChanged ) {
                // Both lists are queried again, so the new local document and any changed remote
                // documents appear.
                List < LocalDocument > localDocuments = TrackerDataHelper.findLocalDocuments ( entityType, entityId );
                List < Document > documents = TrackerDataHelper.findDocuments ( entityType, entityId );
                // The adapter is null when the fragment had no arguments.
                if ( adapter != null ) {
                    adapter.setDocuments ( documents, localDocuments );
                }
                if ( ( documents.size ( ) + localDocuments.size ( ) ) > 0 ) {
                    documentListView.setVisibility ( View.VISIBLE );
                    emptyView.setVisibility ( View.GONE );
                } else {
                    documentListView.setVisibility ( View.GONE );
                    emptyView.setVisibility ( View.VISIBLE );
                }
            }
        }
        Log.d ( "onActivityResult", "requestCode = " + requestCode );
    }

    File createImageFile ( ) throws IOException {
        // Called by PhotoDialogOkListener before the document record is created; the random part
        // that createTempFile adds keeps two photos taken in the same second apart.
        String timeStamp = new SimpleDateFormat ( "yyyyMMdd_HHmmss", Locale.GERMANY ).format ( new Date ( ) );
        return File.createTempFile ( "Document_" + timeStamp + "_", ".jpg",
                Environment.getExternalStoragePublicDirectory ( Environment.DIRECTORY_PICTURES ) );
    }

}
