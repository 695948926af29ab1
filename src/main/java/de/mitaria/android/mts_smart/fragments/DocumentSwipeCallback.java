/*
 * Lets the user swipe a local document row to the right to delete it from the local document DAO;
 * remote documents cannot be deleted this way. After any swipe it reloads the local documents for
 * the fragment's entity and hands them to the fragment's adapter, together with the remote list
 * captured at construction. It then switches between the list and the empty view.
 */
package de.mitaria.android.mts_smart.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Document;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;

import java.util.List;

/**
 * Deletes a swiped local document and refreshes the list.
 */
final class DocumentSwipeCallback extends android.support.v7.widget.helper.ItemTouchHelper.SimpleCallback {

    /**
     * Remote documents as loaded when DocumentsFragment built its views; they are passed unchanged
     * on every reset and are never reloaded here.
     */
    final List originalDocuments;

    final DocumentsFragment fragment;

    @Override
    public final boolean onMove ( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target ) {

        // Returning false rejects every move, so rows cannot be reordered.
        return false;
    }

    @Override
    public final void onSwiped ( final RecyclerView.ViewHolder viewHolder, int direction ) {
        if ( fragment.adapter != null ) {
            List < Document > documents = fragment.adapter.getRemoteDocuments ( );
            List < LocalDocument > localDocuments = fragment.adapter.getLocalDocuments ( );

            if ( localDocuments != null ) {
                // Local documents are listed after the remote ones
                int pos = viewHolder.getAdapterPosition ( );
                if ( documents != null ) {
                    pos -= documents.size ( );
                }
                if ( pos >= 0 && pos < localDocuments.size ( ) ) {
                    LocalDocument selectedDocument = localDocuments.get ( pos );
                    if ( selectedDocument != null ) {
                        MainApplication.getInstance ( ).getDaoSession ( ).getLocalDocumentDao ( ).delete ( selectedDocument );
                        localDocuments = TrackerDataHelper.findLocalDocuments ( fragment.entityType, fragment.entityId );
                        if ( fragment.adapter != null ) {
                            fragment.adapter.setDocuments ( originalDocuments, localDocuments );
                        }
                    }
                }
            }

            // Runs after every swipe, including one that deleted nothing, so the adapter gets
            // fresh data in all cases.
            localDocuments = TrackerDataHelper.findLocalDocuments ( fragment.entityType, fragment.entityId );

            if ( fragment.adapter != null ) {
                fragment.adapter.setDocuments ( originalDocuments, localDocuments );
            }
            if ( ( originalDocuments.size ( ) + localDocuments.size ( ) ) > 0 ) {
                fragment.documentListView.setVisibility ( View.VISIBLE );
                fragment.emptyView.setVisibility ( View.GONE );
            } else {
                fragment.documentListView.setVisibility ( View.GONE );
                fragment.emptyView.setVisibility ( View.VISIBLE );
            }
        }
    }

    DocumentSwipeCallback ( DocumentsFragment fragment, int dragDirs, int swipeDirs, List documents ) {
        // no drag, swipe to the right
        super ( 0, android.support.v7.widget.helper.ItemTouchHelper.RIGHT );
        this.fragment = fragment;
        this.originalDocuments = documents;
    }
}
