package de.mitaria.android.mts_smart.fragments;

import android.view.View;

import de.mitaria.android.mts_smart.demo.R;

import com.squareup.picasso.Callback;

/**
 * Ends the loading state of a PhotoFragment. onSuccess() only hides the bar; onError() also puts the error
 * drawable in place of the image.
 */
final class PhotoLoadCallback implements Callback {
    final PhotoFragment fragment;

    PhotoLoadCallback(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }

    @Override
    public final void onSuccess() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError() {
        // The error drawable replaces whatever the view showed before.
        fragment.photoView.setImageResource(R.drawable.error);
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
