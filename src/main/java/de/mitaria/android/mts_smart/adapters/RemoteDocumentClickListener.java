/*
 * Opens a remote document when its row is tapped by posting a NavigationEvent with a new viewer
 * fragment on the default EventBus. The file reference's extension chooses the viewer, while the
 * id passed on comes from the document's fileReferenceId. DocumentAdapter creates one for each
 * bound remote row, passing the file reference, document and name it looked up.
 */
package de.mitaria.android.mts_smart.adapters;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.PdfViewerFragment;
import de.mitaria.android.mts_smart.fragments.PhotoFragment;
import de.mitaria.android.mts_smart.webservice.models.Document;
import de.mitaria.android.mts_smart.webservice.models.FileReference;

import org.greenrobot.eventbus.EventBus;

final class RemoteDocumentClickListener implements View.OnClickListener
{
    private final Document document;
    private final FileReference fileReference;
    private final String documentName;

    @Override
    public final void onClick(View view)
    {
        // A null file reference, which DocumentAdapter passes when it has no document, makes the
        // click do nothing.
        if (fileReference != null)
        {
            // Only a file extension equal to ".pdf", ignoring case, opens the PDF viewer; any other
            // value, null included, goes to the photo view.
            if (".pdf".equalsIgnoreCase(fileReference.getFileExtension()))
            {
                Bundle data = new Bundle();
                // The PDF viewer receives only the file reference id, not the name.
                data.putLong("FileReferenceId", document.getFileReferenceId());

                PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
                pdfViewerFragment.setArguments(data);

                EventBus.getDefault().post(new NavigationEvent(pdfViewerFragment, "PDF", R.string.title_pdf, true, false, true));
            }
            else
            {
                Bundle data = new Bundle();
                data.putLong("FileReferenceId", document.getFileReferenceId());
                // The photo view also receives the display name, which is null if the document was
                // null.
                data.putString("Name", documentName);

                PhotoFragment photoFragment = new PhotoFragment();
                photoFragment.setArguments(data);

                EventBus.getDefault().post(new NavigationEvent(photoFragment, "IMAGE", R.string.title_image, true, false, true));
            }
        }
    }

    RemoteDocumentClickListener(FileReference fileReference, Document document, String documentName)
    {
        this.fileReference = fileReference;
        this.document = document;
        this.documentName = documentName;
    }
}
