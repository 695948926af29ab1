/*
 * Writes the bundled intro_qr drawable as a PNG into the app's external downloads folder and then
 * asks the system to show it. The file is shared through the FileProvider authority named by a
 * string resource, and the viewer is granted read permission. A failed write is only logged, and
 * nothing is opened.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import de.mitaria.android.mts_smart.demo.R;

/**
 * Saves the sample codes shown on intro page 1 as an image and opens it, so they can be printed.
 */
final class QrDownloadClickListener implements View.OnClickListener {
    private final IntroPageFragment fragment;

    QrDownloadClickListener(IntroPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getActivity();
        // The same file name is written over on every click.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "qr_codes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless.
            BitmapFactory.decodeResource(context.getResources(), R.drawable.intro_qr).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("QrDownload", "saving the sample codes failed", e);
            return;
        }
        // The authority must match a provider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.fileprovider), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
