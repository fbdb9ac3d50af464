/*
 * Wraps the platform's default X.509 trust manager and forwards client checks, server checks and
 * the accepted-issuer list to it, so certificate validation follows the device's system trust
 * store. The constructor must succeed before use, because every method calls the wrapped manager
 * that it sets up.
 */
package com.netease.LSMediaCapture.tls;

import android.os.Build;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DelegatingTrustManager implements X509TrustManager {
    private X509TrustManager systemTrustManager = null;

    public DelegatingTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // An empty result is reported as NoSuchAlgorithmException, one of the checked exceptions
        // the constructor already declares.
        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        // Only the first manager is kept, and the cast throws ClassCastException if it is not an
        // X509TrustManager.
        this.systemTrustManager = (X509TrustManager) trustManagers[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        //trick mode for 4.0
        if (Build.VERSION.SDK_INT <= 15) {
            for (X509Certificate x509Certificate : chain) {
                x509Certificate.getCriticalExtensionOIDs().remove("2.5.29.15");
            }
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
