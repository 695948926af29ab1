// Stand-in for Google Play services base: GoogleApiAvailability. The service program these
// libraries talk to is not on the host; the stand-ins beside this class do its work in-process,
// but no genuine, signed service program is found, so the check answers SERVICE_INVALID (or
// SERVICE_DISABLED for a disabled package of that name), as the library does for such a device.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GoogleApiAvailability {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, PackageManager.GET_SIGNATURES);
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                return ConnectionResult.SERVICE_DISABLED;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: only the in-process stand-ins are there
        }
        // Neither an installed package nor the stand-ins carry the service's signature.
        return ConnectionResult.SERVICE_INVALID;
    }

    public boolean isUserResolvableError(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                return true;
            default:
                return false;
        }
    }

    /** A dialog telling the user what is wrong; its button opens the store page for a fix. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        // These messages are fixed English text, where the library takes them from its localized
        // resources.
        String message;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                message = "This app won't run without Google Play services, which are missing from your device.";
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                message = "This app won't run unless you update Google Play services.";
                break;
            case ConnectionResult.SERVICE_DISABLED:
                message = "This app won't work unless you enable Google Play services.";
                break;
            case ConnectionResult.SERVICE_INVALID:
                message = "The version of Google Play services on your device is not authentic.";
                break;
            default:
                message = "Google Play services error " + errorCode + ".";
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(message);
        if (isUserResolvableError(errorCode)) {
            // Every resolvable code opens the store page, SERVICE_DISABLED included. The library
            // instead sends a disabled service to its app settings screen so the user can enable
            // it there.
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE));
                    try {
                        activity.startActivityForResult(intent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        // no store on this device
                    }
                }
            });
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
