/*
 * Shows one asset: its type icon, an attribute list, and buttons for the map, a report, documents
 * and adding a photo. The asset id comes from the fragment arguments or from loadAssetByCode, and
 * refreshViews reloads the asset from the DAO session and rebinds the views and buttons from it.
 * Navigation to other screens is done by posting NavigationEvent objects on the default EventBus.
 * onActivityResult finishes photo captures: for request code 2 it either drops the prepared
 * LocalDocument or shrinks the captured JPEG in place, using the selected id held in
 * MainApplication.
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
import android.widget.ImageView;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.AssetAttributeAdapter;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AssetFragment extends android.support.v4.app.Fragment {

    private Button showOnMapButton;

    /**
     * Whether the map button may be shown at all; it is overwritten from the show_on_map argument,
     * which defaults to true when absent.
     */
    private Boolean showOnMap = false;

    /**
     * Id of the shown asset in the local asset DAO; it is 0 when the arguments carry no id, and
     * loadAssetByCode replaces it after a successful lookup.
     */
    Long assetId = null;

    private Button reportButton;

    private Button documentsButton;

    private ImageView imageView;

    private RecyclerView attributesList;

    Long unsetId = -1L;

    private Button addPhotoButton;

    @Override
    public final void onCreate ( final Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setHasOptionsMenu ( true );
    }

    @Override
    public final View onCreateView ( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        super.onCreateView ( inflater, container, savedInstanceState );
        View myFragmentView = inflater.inflate ( de.mitaria.android.mts_smart.demo.R.layout.fragment_asset, container, false );
        reportButton = ( Button ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.button_report );
        if ( reportButton != null ) {
            // This listener only lasts when no arguments are given; otherwise refreshViews
            // replaces it with a ReportClickListener2.
            reportButton.setOnClickListener ( view -> showReport ( ) );
        }
        Bundle data = getArguments ( );
        // Without arguments none of the other views are looked up, so their fields stay null and
        // refreshViews is not called from here.
        if ( data != null ) {
            attributesList = ( RecyclerView ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.asset_attributes );
            if ( attributesList != null ) {
                attributesList.addItemDecoration ( new android.support.v7.widget.DividerItemDecoration ( getActivity ( ), android.support.v7.widget.DividerItemDecoration.VERTICAL ) );
                attributesList.setHasFixedSize ( true );
                LinearLayoutManager manager = new LinearLayoutManager ( getActivity ( ) );
                attributesList.setLayoutManager ( manager );
                attributesList.setItemAnimator ( new android.support.v7.widget.DefaultItemAnimator ( ) );
                attributesList.setNestedScrollingEnabled ( false );
            }
            imageView = ( ImageView ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.imageView );
            showOnMapButton = ( Button ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.buttonShowOnMap );
            // A missing id becomes 0L, which refreshViews then passes to the DAO load; when that
            // finds no asset, only the report and documents listeners get set.
            assetId = data.getLong ( "id", 0L );
            showOnMap = data.getBoolean ( "show_on_map", true );
            documentsButton = ( Button ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.button_documents );
            addPhotoButton = ( Button ) myFragmentView.findViewById ( de.mitaria.android.mts_smart.demo.R.id.button_add_photo );
            if ( addPhotoButton != null ) {
                addPhotoButton.setOnClickListener ( new AssetPhotoClickListener ( this ) );
            }
            // Called last, after every view field above is assigned, because refreshViews
            // null-checks and uses them.
            refreshViews ( );
        }
        return myFragmentView;
    }

    /**
     * Static because it needs no fragment state: it builds a new ReportFragment and posts it as a
     * navigation request with the REPORT tag and the report title.
     */
    static final void showReport ( ) {
        NavigationEvent event = new NavigationEvent ( new ReportFragment ( ), "REPORT", de.mitaria.android.mts_smart.demo.R.string.title_report, true, false, false );
        org.greenrobot.eventbus.EventBus.getDefault ( ).post ( event );
    }

    @Override
    public final void onResume ( ) {
        super.onResume ( );
    }

    @Override
    public final void onPrepareOptionsMenu ( final Menu menu ) {
        // Applied each time the menu is prepared: the sync actions are hidden and the scan-results
        // action follows the current application setting.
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

    /**
     * Looks the code up as a tracker name and takes the first asset attached to that tracker; the
     * tone, vibration and refresh happen only when both lookups succeed, so an unknown code leaves
     * the screen unchanged and silent.
     */
    public final void loadAssetByCode ( final String assetCode ) {
        ContactInfo contact = TrackerDataHelper.findTrackerByName ( assetCode );
        if ( contact != null ) {
            List < Product > assets = TrackerDataHelper.findAssetsOfTracker ( contact );
            if ( assets != null && assets.size ( ) > 0 ) {
                assetId = assets.get ( 0 ).getId ( );
                MainApplication.getInstance ( ).playTone ( true );
                MainApplication.getInstance ( ).vibrate ( );
                this.refreshViews ( );
            }
        }
    }

    private void refreshViews ( ) {
        // Reloads by id on each call, so changes to the stored asset show up after a refresh; an
        // unknown id yields no asset and skips all the asset-dependent views.
        Product asset = MainApplication.getInstance ( ).getDaoSession ( ).getAssetDao ( ).load ( this.assetId );
        if ( asset != null ) {
            Device device = asset.getAssetType ( );
            if ( ( device != null ) && ( imageView != null ) ) {
                int drawableId = MainApplication.getInstance ( ).getDrawableId ( device, null );
                // A non-positive id from getDrawableId means no icon is known for the device type,
                // so the generic unknown drawable is shown instead.
                if ( drawableId > 0 ) {
                    imageView.setImageResource ( drawableId );
                } else {
                    imageView.setImageResource ( de.mitaria.android.mts_smart.demo.R.drawable.unknown );
                }
            }
            if ( attributesList != null ) {
                // A fresh adapter is set on every refresh rather than the old one being updated.
                AssetAttributeAdapter adapter = new AssetAttributeAdapter ( asset );
                attributesList.setAdapter ( adapter );
            }
            if ( ( showOnMapButton != null ) ) {
                // The asset's own latitude and longitude are read from getLastLatitude and
                // getLastLongitude.
                double lat = asset.getLastLatitude ( );
                double lng = asset.getLastLongitude ( );
                // Without own coordinates, fall back to those of the asset's location
                if ( lat == 0 && lng == 0 && asset.getLastLocationId ( ) != null && asset.getLastLocationId ( ) > 0 ) {
                    // Exactly 0,0 counts as no position; for example, an asset at 0,0 with last
                    // location id 7 takes the coordinates of location 7, if that location is
                    // found.
                    Location2 location = TrackerDataHelper.findLocation ( asset.getLastLocationId ( ) );
                    if ( location != null ) {
                        lat = location.getLatitude ( );
                        lng = location.getLongitude ( );
                    }
                }
                // The button is hidden when there is still no position, when the asset amount is
                // above 1, or when the arguments turned the map off; INVISIBLE keeps its space in
                // the layout.
                if ( ( lat == 0 && lng == 0 ) || ( asset.getAmount ( ) > 1 ) || !showOnMap ) {
                    showOnMapButton.setVisibility ( View.INVISIBLE );
                } else {
                    showOnMapButton.setVisibility ( View.VISIBLE );
                    // ItemClickListener receives the asset as it was loaded during this refresh.
                    showOnMapButton.setOnClickListener ( new ItemClickListener ( asset ) );
                }
            }
        }
        // The report and documents listeners are set even when no asset was found.
        if ( reportButton != null ) {
            reportButton.setOnClickListener ( new ReportClickListener2 ( this ) );
        }
        if ( documentsButton != null ) {
            documentsButton.setOnClickListener ( new DocumentsClickListener ( this ) );
        }
    }

    /**
     * Passes the asset's local id under the key id to MapSearchFragment and posts the fragment as
     * a MAP navigation request.
     */
    static final void openMap ( Product asset ) {
        MapSearchFragment fragmentMap = new MapSearchFragment ( );
        Bundle data = new Bundle ( );
        data.putLong ( "id", asset.getId ( ) );
        fragmentMap.setArguments ( data );
        NavigationEvent event = new NavigationEvent ( fragmentMap, "MAP", de.mitaria.android.mts_smart.demo.R.string.title_map, true, false, true );
        org.greenrobot.eventbus.EventBus.getDefault ( ).post ( event );
    }

    @Override
    public final void onActivityResult ( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult ( requestCode, resultCode, data );

        // Request code 1 commits the pending URI held by MainApplication and then clears it, but
        // only on success; any other result leaves the pending URI in place.
        if ( requestCode == 1 ) {
            if ( resultCode == Activity.RESULT_OK ) {
                MainApplication.getInstance ( ).commitPendingUri ( );
                MainApplication.getInstance ( ).setPendingUri ( null );
            }

        } else if ( requestCode == 2 ) {
            if ( resultCode != Activity.RESULT_OK ) {
                // Capture cancelled: drop the document that was prepared for it
                if ( MainApplication.getInstance ( ).getSelectedOrderId ( ) != null ) {
                    LocalDocument selectedDocument = MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).load ( MainApplication.getInstance ( ).getSelectedOrderId ( ) );
                    if ( selectedDocument != null ) {
                        MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).delete ( selectedDocument );
                    }
                    // The selected id is cleared in both branches, so a later result cannot act on
                    // the same document.
                    MainApplication.getInstance ( ).setSelectedOrderId ( null );
                }
            } else if ( MainApplication.getInstance ( ).getSelectedOrderId ( ) != null ) {
                // Successful capture: the document record stays, and the file at its path is
                // shrunk in place.
                LocalDocument selectedDocument = MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).load ( MainApplication.getInstance ( ).getSelectedOrderId
                        ( ) );
                if ( selectedDocument != null ) {
                    // Scale the photo to 1024 px on its longer side and keep its EXIF orientation
                    File file = new File ( selectedDocument.getAbsoluteFileName ( ) );
                    // getAbsoluteFileName holds the absolute image path, as stored when the capture was
                    // prepared.
                    int orientation = 0;
                    // A missing or unreadable EXIF block leaves orientation at 0, and that 0 is
                    // later written back as the orientation tag.
                    try {
                        ExifInterface exif = new ExifInterface ( file.getAbsolutePath ( ) );
                        orientation = exif.getAttributeInt ( ExifInterface.TAG_ORIENTATION, 0 );
                    } catch ( Exception ignored ) {
                    }
                    // decodeFile returns null when the file cannot be decoded, and in that case
                    // the captured file is left untouched.
                    Bitmap bmp = BitmapFactory.decodeFile ( file.getAbsolutePath ( ) );
                    if ( bmp != null ) {
                        int width = bmp.getWidth ( );
                        int height = bmp.getHeight ( );
                        int scaledWidth;
                        int scaledHeight;
                        final int dimMax = 1024;
                        // The longer side becomes 1024 and the shorter keeps the ratio through
                        // integer division. For example, 4000x3000 gives 1024x768 and 3000x4000
                        // gives 768x1024, while a square goes through the else branch to
                        // 1024x1024. Smaller photos are scaled up the same way, so 640x480 becomes
                        // 1024x768.
                        if ( width > height ) {
                            scaledWidth = dimMax;
                            scaledHeight = dimMax * height / width;
                        } else {
                            scaledHeight = dimMax;
                            scaledWidth = dimMax * width / height;
                        }
                        Bitmap out = Bitmap.createScaledBitmap ( bmp, scaledWidth, scaledHeight, true );
                        try {
                            // Overwrites the captured file itself with the scaled JPEG at quality
                            // 80; compress writes no EXIF data, which is why the orientation read
                            // earlier is applied again afterwards.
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
                // Cleared after any successful result, even when the document or the bitmap could
                // not be loaded.
                MainApplication.getInstance ( ).setSelectedOrderId ( null );
            }
        }
        Log.d ( "onActivityResult", "requestCode = " + requestCode );
    }

    /**
     * Creates an empty, uniquely named file in the shared Pictures directory; createTempFile adds
     * a random part between Document_<yyyyMMdd_HHmmss>_ and .jpg, and throws IOException when the
     * file cannot be created.
     */
    File createImageFile ( ) throws IOException {
        String timeStamp = new SimpleDateFormat ( "yyyyMMdd_HHmmss", Locale.GERMANY ).format ( new Date ( ) );
        return File.createTempFile ( "Document_" + timeStamp + "_", ".jpg",
                Environment.getExternalStoragePublicDirectory ( Environment.DIRECTORY_PICTURES ) );
    }
}
