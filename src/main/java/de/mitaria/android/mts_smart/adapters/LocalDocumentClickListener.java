package de.mitaria.android.mts_smart.adapters;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.PdfViewerFragment;
import de.mitaria.android.mts_smart.fragments.PhotoFragment;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens a local document in the PDF viewer or the photo view, passing its absoluteFileName under
 * "FileName" and its fileName under "Name".
 */
final class LocalDocumentClickListener implements View.OnClickListener
{
    private final LocalDocument document;

    @Override
    public final void onClick(View view)
    {
        Bundle data = new Bundle();
        data.putString("FileName", document.getAbsoluteFileName());
        data.putString("Name", document.getFileName());

        // ".pdf", ignoring case, selects the PDF viewer; any other file extension, null included, goes
        // to the photo view.
        if (".pdf".equalsIgnoreCase(document.getFileExtension()))
        {
            PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
            pdfViewerFragment.setArguments(data);

            EventBus.getDefault().post(new NavigationEvent(pdfViewerFragment, "PDF", R.string.title_pdf, true, false, true));
        }
        else
        {
            PhotoFragment photoFragment = new PhotoFragment();
            photoFragment.setArguments(data);

            EventBus.getDefault().post(new NavigationEvent(photoFragment, "IMAGE", R.string.title_image, true, false, true));
        }
    }

    /**
     * DocumentAdapter only creates this listener for a non-null document.
     */
    LocalDocumentClickListener(LocalDocument document)
    {
        this.document = document;
    }
}
