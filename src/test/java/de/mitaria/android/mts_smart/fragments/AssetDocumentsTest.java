/*
 * Drives the running app under Robolectric through asset details, the document list, the document
 * centre, photo capture and the PDF and photo viewers, then checks screens, database rows and
 * stored files. Each test starts the app with startApp, moves by tapping buttons or calling
 * navigateToAsset, and reads the current fragment through screen. A photo capture takes three
 * steps in a fixed order: takePhoto registers a capture activity and returns the outgoing intent,
 * writeJpeg writes a picture to that intent's output URI, and receiveResult hands the result back
 * to the activity. serverDocument sets up a server document over HTTP before startApp is called,
 * and rows, clickRow and swipeRight reach RecyclerView rows only after forcing a layout.
 */
package de.mitaria.android.mts_smart.fragments;

import static de.mitaria.android.mts_smart.AppDriver.idle;
import static de.mitaria.android.mts_smart.AppDriver.screen;
import static de.mitaria.android.mts_smart.AppDriver.startApp;
import static de.mitaria.android.mts_smart.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.mitaria.android.mts_smart.MainActivity;
import de.mitaria.android.mts_smart.TestMainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;

/** Asset details, photos for an asset, its documents and the PDF and photo viewers. */
@RunWith(RobolectricTestRunner.class)
public class AssetDocumentsTest {

    /**
     * QR-0003 shows its attributes with the map button INVISIBLE. QR-0001 then shows coordinates
     * and an image, and its three buttons are exercised.
     */
    @Test
    public void detailsOfASyncedAssetAndItsActions() throws Exception {
        MainActivity main = startApp();
        AssetFragment asset = openAsset(main, "QR-0003");
        List<String> rows = rows(asset.getView().findViewById(R.id.asset_attributes));
        // Attributes are compared as the texts actually visible on screen, so a value that is
        // hidden does not count.
        assertTrue(rows.toString(), rows.contains("Containers 20 ft") && rows.contains("Container") && rows.contains("Building site North"));
        assertEquals(View.INVISIBLE, asset.getView().findViewById(R.id.buttonShowOnMap).getVisibility());

        // a tag read on the details screen loads its asset there
        main.navigateToAsset("QR-0001");
        idle();
        // The same AssetFragment instance must stay on screen, reloaded with the new asset rather
        // than replaced by a new screen.
        assertEquals(asset, screen(main));
        rows = rows(asset.getView().findViewById(R.id.asset_attributes));
        assertTrue(rows.toString(), rows.contains("Excavator E1") && rows.contains("SN-4711") && rows.contains("Main yard"));
        assertTrue(rows.toString(), rows.contains("53,543600 / 9,966100")); // latitude / longitude
        assertNotNull(((android.widget.ImageView) asset.getView().findViewById(R.id.imageView)).getDrawable());

        // Each pair is a button id and the fragment class that tapping it must show; the id is
        // cast back to Integer when tapped.
        Object[][] buttons = {{R.id.buttonShowOnMap, MapSearchFragment.class}, {R.id.button_report, ReportFragment.class},
            {R.id.button_documents, DocumentsFragment.class}};
        for (Object[] button : buttons) {
            tap(main, (Integer) button[0]);
            assertEquals(button[1], screen(main).getClass());
            // Going back after each button means the next tap starts from the asset screen again,
            // and that screen must be the original instance.
            main.onBackPressed();
            assertEquals(asset, screen(main));
        }
    }

    /**
     * A 2048×1536 capture tagged ROTATE_90 must be stored at 1024×768, half of each side. The EXIF
     * tag is kept, and width still exceeds height, so the pixels themselves are not turned.
     */
    @Test
    public void photoTakenForAnAssetIsScaledStoredAndUploaded() throws Exception {
        MainActivity main = startApp();
        openAsset(main, "QR-0001");
        Intent camera = takePhoto(main, "Front view");
        writeJpeg(main, camera, 2048, 1536, ExifInterface.ORIENTATION_ROTATE_90);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The lookup returns the local documents of asset 1, the asset behind QR-0001. The stored
        // file name is the name typed into the dialog, not the camera's file name.
        List<LocalDocument> local = TrackerDataHelper.findLocalDocuments(1, 1L);
        assertEquals(1, local.size());
        assertEquals("Front view", local.get(0).getFileName());
        String path = local.get(0).getAbsoluteFileName();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without decoding
        // any pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(1024, bounds.outWidth);
        assertEquals(768, bounds.outHeight);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));

        // a cancelled capture leaves no row behind
        Intent cancelled = takePhoto(main, "Back view");
        shadowOf(main).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        idle();
        // The count stays at 1 after the cancelled capture, so the RESULT_CANCELED path adds
        // nothing.
        assertEquals(1, TrackerDataHelper.findLocalDocuments(1, 1L).size());

        // the next sync from the home screen uploads it: it comes back as the asset's server document
        main.onBackPressed();
        ((MainFragment) screen(main)).onOptionsItemSelected(new RoboMenuItem(R.id.action_sync));
        waitFor(() -> TrackerDataHelper.findLocalDocuments(1, 1L).isEmpty() && TrackerDataHelper.findDocuments(1, 1L).size() == 1);
    }

    /**
     * The server document exists before the app starts, so the list opens with one row. After a
     * photo is added, server rows come first and local rows after them.
     */
    @Test
    public void documentsListRemoteThenLocalAndSwipeDeletesALocalOne() throws Exception {
        serverDocument("manual.pdf", "%PDF-1.4\n");
        MainActivity main = startApp();
        DocumentsFragment documents = openDocuments(main, "QR-0001");
        assertEquals(1, documents.adapter.getItemCount());
        Intent camera = takePhoto(main, "Photo");
        writeJpeg(main, camera, 300, 400, ExifInterface.ORIENTATION_NORMAL);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, documents.adapter.getItemCount());
        assertEquals(java.util.Arrays.asList("manual.pdf", "Photo"), rows(documents.documentsList));

        // Position 0 is the server document.
        swipeRight(documents, 0); // a server document stays
        assertEquals(2, documents.adapter.getItemCount());
        swipeRight(documents, 1);
        assertEquals(1, documents.adapter.getItemCount());
        assertTrue(TrackerDataHelper.findLocalDocuments(1, 1L).isEmpty());

        // an asset without documents shows the empty view
        main.onBackPressed();
        main.onBackPressed();
        documents = openDocuments(main, "QR-0002");
        assertEquals(View.VISIBLE, documents.emptyView.getVisibility());
        assertEquals(View.GONE, documents.documentListView.getVisibility());
    }

    /**
     * The document centre lists locations and assets. The location row is found by its text, so
     * the test does not depend on row order.
     */
    @Test
    public void documentCentreOpensALocationsDocumentsWhereAPhotoIsAdded() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.button_document);
        DocumentCentralFragment centre = (DocumentCentralFragment) screen(main);
        List<String> locations = rows(centre.getView().findViewById(R.id.document_locations));
        assertTrue(rows(centre.getView().findViewById(R.id.document_assets)).contains("Pump P7"));
        clickRow(centre.getView().findViewById(R.id.document_locations), locations.indexOf("Building site North"));
        DocumentsFragment documents = (DocumentsFragment) screen(main);
        assertEquals("Building site North", ((TextView) documents.getView().findViewById(R.id.textview_documents_title)).getText().toString());
        // A location without documents shows the empty view. The test then checks that adding a
        // photo there switches the list on and stores the document under that location's query.
        assertEquals(View.VISIBLE, documents.emptyView.getVisibility());

        Intent camera = takePhoto(main, "Gate");
        writeJpeg(main, camera, 400, 300, ExifInterface.ORIENTATION_NORMAL);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.VISIBLE, documents.documentListView.getVisibility());
        assertEquals("Gate", TrackerDataHelper.findLocalDocuments(4, 2L).get(0).getFileName());
    }

    @Test
    public void pdfFromTheServerIsDownloadedAndShown() throws Exception {
        // A one-page PDF body is uploaded, so once download and rendering finish the viewer must
        // report exactly one page.
        serverDocument("manual.pdf", "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R] /Count 1 >> endobj\n"
                + "2 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 595 842] >> endobj\n%%EOF\n");
        MainActivity main = startApp();
        DocumentsFragment documents = openDocuments(main, "QR-0001");
        clickRow(documents.documentsList, 0);
        PdfViewerFragment pdf = (PdfViewerFragment) screen(main);
        com.github.barteksc.pdfviewer.PDFView view = pdf.getView().findViewById(R.id.pdf_view);
        // Downloading and loading run off the main thread, so the page count is polled instead of
        // read once.
        waitFor(() -> view.getPageCount() == 1);
        assertEquals(View.GONE, pdf.getView().findViewById(R.id.progress).getVisibility());
    }

    /**
     * Two photos are added, then one file is deleted from disk while its database row stays. The
     * list still shows both rows, but only "Shown" can load its image.
     */
    @Test
    public void localImageIsShownAndAMissingOneShowsTheErrorImage() throws Exception {
        MainActivity main = startApp();
        DocumentsFragment documents = openDocuments(main, "QR-0001");
        for (String name : new String[] {"Shown", "Missing"}) {
            Intent camera = takePhoto(main, name);
            writeJpeg(main, camera, 400, 300, ExifInterface.ORIENTATION_NORMAL);
            shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
            idle();
        }
        new File(TrackerDataHelper.findLocalDocuments(1, 1L).stream().filter(d -> d.getFileName().equals("Missing")).findFirst().get().getAbsoluteFileName()).delete();

        clickRow(documents.documentsList, 1); // local ones by name: Missing, Shown
        PhotoFragment photo = (PhotoFragment) screen(main);
        assertEquals("Shown", ((TextView) photo.getView().findViewById(R.id.textview_documents_title)).getText().toString());
        waitFor(() -> photo.progressBar.getVisibility() == View.GONE);
        // The drawable's intrinsic width is checked as 1024 for a 400×300 capture.
        assertEquals(1024, photo.photoView.getDrawable().getIntrinsicWidth());

        main.onBackPressed();
        clickRow(documents.documentsList, 0);
        PhotoFragment failed = (PhotoFragment) screen(main);
        waitFor(() -> failed.progressBar.getVisibility() == View.GONE);
        // getCreatedFromResId tells which resource the drawable was made from, proving the error
        // image replaced the missing file.
        assertEquals(R.drawable.error, shadowOf(failed.photoView.getDrawable()).getCreatedFromResId());
    }

    /**
     * The asset is opened by tracker code, as a tag read would open it. The cast fails if any
     * screen other than AssetFragment comes up.
     */
    private static AssetFragment openAsset(MainActivity main, String trackerCode) {
        main.navigateToAsset(trackerCode);
        return (AssetFragment) screen(main);
    }

    /**
     * The asset is opened first and then its documents button is tapped, so back from the list
     * returns to that asset.
     */
    private static DocumentsFragment openDocuments(MainActivity main, String trackerCode) {
        openAsset(main, trackerCode);
        tap(main, R.id.button_documents);
        return (DocumentsFragment) screen(main);
    }

    /** Taps "add photo" on the current screen, names the photo and returns the camera app's intent. */
    private static Intent takePhoto(MainActivity main, String name) {
        // Registering this component with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category
        // makes the app's capture intent resolve to an activity. addActivityIfNotPresent keeps
        // repeated calls from adding it twice.
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, filter);
        tap(main, R.id.button_add_photo);
        // The latest dialog is the naming dialog opened by the add-photo button. The first
        // EditText found in its view tree gets the name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Robolectric records the started intent instead of launching anything. Its EXTRA_OUTPUT
        // URI is where writeJpeg must write, so writeJpeg has to follow this call.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        return intent;
    }

    /** The camera app's part: a JPEG with the given EXIF orientation written through the handed URI. */
    private static void writeJpeg(Activity activity, Intent camera, int width, int height, int orientation) throws Exception {
        // The JPEG goes to a temporary file first, because ExifInterface edits a file at a path.
        // The finished bytes, tag included, are then copied to the URI.
        File temp = File.createTempFile("camera", ".jpg");
        try (OutputStream out = new FileOutputStream(temp)) {
            // A fresh ARGB_8888 bitmap of the requested size is compressed at quality 90; only its
            // size and EXIF tag matter to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(temp.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream out = activity.getContentResolver().openOutputStream(uri);
        out.write(Files.readAllBytes(temp.toPath()));
        try {
            out.close();
        } catch (RuntimeException e) {
            // closing a ParcelFileDescriptor reaches into java.io, which this JVM keeps closed
        }
    }

    /** A file on the stand-in, attached to asset 1 as its document, as another device would add it. */
    private static void serverDocument(String name, String content) throws Exception {
        // The first call reserves a file reference and answers with JSON. The DOTALL regex keeps
        // only the digits of FileReferenceID, even across line breaks.
        String answer = new String(call("PreCreateFileReference", "application/json", "{\"FileName\":\"" + name + "\"}"), StandardCharsets.UTF_8);
        String ref = answer.replaceAll("(?s).*\"FileReferenceID\":(\\d+).*", "$1");
        // The multipart body is built by hand: parts open with "--" plus the boundary and CRLF,
        // and the body closes with the boundary followed by "--".
        String boundary = "b0undary";
        call("files/upload?id=" + ref, "multipart/form-data; boundary=" + boundary, "--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n");
        // The last call attaches the uploaded reference to asset 1 as a document, with EntityType
        // "1".
        call("UpdateAsset", "application/json", "{\"Asset\":{\"AssetID\":1,\"Documents\":[{\"FileReferenceID\":" + ref + ",\"EntityType\":\"1\"}]}}");
    }

    private static byte[] call(String path, String type, String body) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST. ISO-8859-1 writes each character
        // below 256 as one byte, so the content passes through byte for byte.
        HttpURLConnection http = (HttpURLConnection) new URL(TestMainApplication.server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", type);
        http.getOutputStream().write(body.getBytes(StandardCharsets.ISO_8859_1));
        // Any status other than 200 fails the test before the answer is read.
        assertEquals(200, http.getResponseCode());
        return http.getInputStream().readAllBytes();
    }

    private static void swipeRight(DocumentsFragment documents, int position) throws Exception {
        // The list's item decorations are scanned for the ItemTouchHelper; if several match, the
        // last one found wins.
        ItemTouchHelper helper = null;
        for (int i = 0; i < documents.documentsList.getItemDecorationCount(); i++) {
            if (documents.documentsList.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) documents.documentsList.getItemDecorationAt(i);
            }
        }
        // mCallback is private. Calling its onSwiped directly skips the touch gesture and
        // animation and goes straight to the app's swipe handling, and idle then runs the work it
        // posts.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(holder(documents.documentsList, position), ItemTouchHelper.RIGHT);
        idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The list is measured 480 px wide and up to 4000 px high, then laid out, so rows get
        // bound holders. findViewHolderForAdapterPosition only finds holders for rows that were
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void clickRow(RecyclerView list, int position) {
        // The click goes to the row's view with id button, not to the row itself, and idle lets
        // the screen change happen.
        holder(list, position).itemView.findViewById(R.id.button).performClick();
        idle();
    }

    /** The texts of a list's rows, laid out as on screen. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Each row is laid out and read in adapter order, and the texts of all rows are joined
        // into one flat list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(holder(list, i).itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // TextViews are read depth-first, and only VISIBLE ones count, so INVISIBLE or GONE labels
        // are left out.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A depth-first search returns the first EditText found, or null if the tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper and the app's clock (delayed messages, e.g. Picasso's batches) until the condition holds (at most 20 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round advances the main looper's clock by 50 ms so delayed messages fire, then
        // sleeps 50 ms so worker threads progress in real time. The final assertTrue checks the
        // condition once more, so a timeout fails the test.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
