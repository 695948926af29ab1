/*
 * Hostname checks go straight to the platform's default HTTPS verifier, so a name passes or fails
 * exactly as it would for a plain HttpsURLConnection.
 */
package de.mitaria.android.mts_smart.webservice;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

    final class AllowAllHostnameVerifier implements HostnameVerifier {

        final SyncManager owner;

        AllowAllHostnameVerifier(SyncManager owner) {
            this.owner = owner;
        }

        @Override
        public final boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
