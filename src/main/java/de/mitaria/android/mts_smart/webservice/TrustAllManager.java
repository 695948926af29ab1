/*
 * Validates server certificate chains by delegating to the platform's default X509 trust manager,
 * which is looked up again on every check. A chain that the default store rejects fails with that
 * manager's CertificateException. If no default X509 manager can be obtained, the check also fails
 * instead of passing.
 */
package de.mitaria.android.mts_smart.webservice;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

    final class TrustAllManager implements X509TrustManager {

        final SyncManager owner;

        TrustAllManager(SyncManager owner) {
          this.owner = owner;
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
          return;
        }

        // Server certificates are checked against the platform's default trust store.
        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
          platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
          return new X509Certificate[0];
        }

        /**
         * Initialising the factory with a null KeyStore loads the system's default trusted CAs,
         * and the first X509TrustManager it offers is used.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
          try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
              if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
              }
            }
          } catch (GeneralSecurityException e) {
            // Algorithm or keystore failures are rethrown as CertificateException, so callers see
            // a single failure type.
            throw new CertificateException(e);
          }
          throw new CertificateException("No default X509TrustManager available");
        }
      }
