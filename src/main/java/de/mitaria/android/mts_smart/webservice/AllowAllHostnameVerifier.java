package de.mitaria.android.mts_smart.webservice;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

    final class AllowAllHostnameVerifier implements HostnameVerifier {

        final SyncManager owner;

        AllowAllHostnameVerifier(SyncManager paramSyncManager) {
            this.owner = paramSyncManager;
        }

        @Override
        public final boolean verify(String paramString, SSLSession paramSSLSession) {
            // Delegates to the process-wide default verifier, so replacing that default changes
            // this result too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(paramString, paramSSLSession);
        }
    }
