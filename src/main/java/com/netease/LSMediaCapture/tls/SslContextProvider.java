/*
 * Lazily builds one TLS SSLContext backed by DelegatingTrustManager and reuses it once it is
 * built.
 */
package com.netease.LSMediaCapture.tls;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * ssl管理器
 */
public final class SslContextProvider {
    private static SSLContext sslContext = null;

    /**
     * 获取ssl上下文
     *
     * @return sslcontext 对象
     */
    public static SSLContext getSslContext() {
        if (sslContext == null) {
            sslContext = createSslContext();
        }

        return sslContext;
    }

    private static SSLContext createSslContext() {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the context pick its default source.
            context.init(null, new TrustManager[]{new DelegatingTrustManager()}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }
}
