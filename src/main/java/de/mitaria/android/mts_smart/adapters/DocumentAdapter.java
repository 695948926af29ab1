/*
 * Shows remote documents followed by local documents in one RecyclerView list, each group sorted
 * by name. A position below the remote count binds a remote document, looking up its file
 * reference through TrackerDataHelper for caption and icon. A higher position binds the local
 * document at the position minus that count. Each bound row gets a listener that opens its
 * document: a RemoteDocumentClickListener for the remote group or a LocalDocumentClickListener for
 * the local group. The context used for caption colors is captured in onCreateViewHolder, which
 * RecyclerView calls before it binds that holder.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Document;
import de.mitaria.android.mts_smart.webservice.models.FileReference;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;

import java.util.Collections;
import java.util.List;

public final class DocumentAdapter extends RecyclerView.Adapter
{
    /**
     * Set from the parent in onCreateViewHolder and used by onBindViewHolder to resolve the
     * caption colors.
     */
    private Context context;

    private List<Document> remoteDocuments;
    private List<LocalDocument> localDocuments;

    public DocumentAdapter(List<Document> remoteDocuments, List<LocalDocument> localDocuments)
    {
        this.remoteDocuments = remoteDocuments;
        // Collections.sort reorders the passed lists in place, so the caller's lists are reordered
        // too.
        Collections.sort(this.remoteDocuments, RemoteNameComparator.INSTANCE);

        this.localDocuments = localDocuments;
        Collections.sort(this.localDocuments, LocalNameComparator.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;

        // With 3 remote and 2 local documents, positions 0 to 2 bind remote entries and positions
        // 3 and 4 bind local entries 0 and 1.
        if (position < remoteDocuments.size())
        {
            final Document document = remoteDocuments.get(position);
            // These stay null for a null document. No caption or icon is then set, and the
            // listener gets a null file reference, so its click does nothing.
            FileReference fileReference = null;
            String documentName = null;

            // A recycled row is cleared first, so nothing of another document stays on it.
            if (buttonViewHolder.caption != null) buttonViewHolder.caption.setText("");
            if (buttonViewHolder.buttonIcon != null) buttonViewHolder.buttonIcon.setBackgroundResource(0);
            buttonViewHolder.button.setOnClickListener(null);

            if (document != null)
            {
                fileReference = TrackerDataHelper.findFileReference(document.getFileReferenceId());

                // A remote document whose file reference can't be found returns with the row left
                // empty.
                if (fileReference == null)
                {
                    return;
                }

                // This name goes to the click listener, which passes it to the photo view under
                // "Name".
                documentName = fileReference.getName();
            }

            if (buttonViewHolder.caption != null && fileReference != null)
            {
                buttonViewHolder.caption.setText(fileReference.getName());
                buttonViewHolder.caption.setTextColor(ContextCompat.getColor(context, R.color.remote_document_color));
            }

            if (buttonViewHolder.buttonIcon != null && fileReference != null)
            {
                // An icon is set only when the file extension equals ".jpg" or ".pdf", ignoring case;
                // any other value leaves no icon.
                if (".jpg".equalsIgnoreCase(fileReference.getFileExtension()))
                {
                    buttonViewHolder.buttonIcon.setBackgroundResource(R.drawable.image);
                }
                else if (".pdf".equalsIgnoreCase(fileReference.getFileExtension()))
                {
                    buttonViewHolder.buttonIcon.setBackgroundResource(R.drawable.pdf);
                }
            }

            buttonViewHolder.button.setOnClickListener(new RemoteDocumentClickListener(fileReference, document, documentName));

        }
        else
        {
            // This is the index past the remote block, e.g. position 4 with 3 remote documents
            // gives local index 1.
            int localPosition = position - remoteDocuments.size();
            final LocalDocument document = localDocuments.get(localPosition);

            if (document != null)
            {
                // Local rows are marked not recyclable, so their holder is not returned to the
                // pool for reuse. Unlike the remote branch, this branch does not clear the
                // caption, icon or listener first.
                buttonViewHolder.setIsRecyclable(false);

                // For local documents the icon is set only inside this caption check, using the
                // same case-insensitive ".jpg" and ".pdf" test as remote rows.
                if (buttonViewHolder.caption != null)
                {
                    String name = document.getFileName();
                    buttonViewHolder.caption.setTextColor(ContextCompat.getColor(context, R.color.local_document_color));
                    buttonViewHolder.caption.setText(name);

                    if (".jpg".equalsIgnoreCase(document.getFileExtension()))
                    {
                        buttonViewHolder.buttonIcon.setBackgroundResource(R.drawable.image);
                    }
                    else if (".pdf".equalsIgnoreCase(document.getFileExtension()))
                    {
                        buttonViewHolder.buttonIcon.setBackgroundResource(R.drawable.pdf);
                    }
                }

                buttonViewHolder.button.setOnClickListener(new LocalDocumentClickListener(document));
            }
        }
    }

    @Override
    public final int getItemCount()
    {
        int count = 0;

        // Either list may be null here, and a null list counts as zero.
        if (remoteDocuments != null)
        {
            count += remoteDocuments.size();
        }

        if (localDocuments != null)
        {
            count += localDocuments.size();
        }

        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout, whatever the viewType.
        context = parent.getContext();
        return new ButtonViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.recycle_document, parent, false));
    }

    public final List<Document> getRemoteDocuments()
    {
        return remoteDocuments;
    }

    public final List<LocalDocument> getLocalDocuments()
    {
        return localDocuments;
    }

    /**
     * Sorts the new lists as the constructor does.
     */
    public final void setDocuments(List<Document> remoteDocuments, List<LocalDocument> localDocuments)
    {
        this.remoteDocuments = remoteDocuments;
        Collections.sort(this.remoteDocuments, RemoteNameComparator.INSTANCE);
        this.localDocuments = localDocuments;
        Collections.sort(this.localDocuments, LocalNameComparator.INSTANCE);

        // Every row is rebound after the swap; no finer change information is sent.
        notifyDataSetChanged();
    }
}
