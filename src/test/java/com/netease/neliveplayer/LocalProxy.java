/*
 * Test-only HTTP proxy on a free loopback port. The constructor starts the server and points the
 * JVM's http.proxyHost and http.proxyPort at it, so plain HTTP requests made in this process reach
 * its single handler. The handler records each request and returns the status and body the test
 * set. close stops the server and puts back the proxy settings found at creation. The fields are
 * volatile because the handler runs on the server's thread while the test reads and writes them.
 */
package com.netease.neliveplayer;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

/**
 * Test helper: an HTTP proxy on 127.0.0.1 (via http.proxyHost/http.proxyPort) that keeps the last
 * request and answers every request with the status and body set here.
 */
public class LocalProxy implements AutoCloseable {
    public volatile int status = 200;
    public volatile String answer = "";
    public volatile String lastUri, lastBody;
    private final HttpServer server;
    /**
     * Read when the object is built, before the constructor overwrites them; null means the
     * property was unset, and close then clears it.
     */
    private final String oldHost = System.getProperty("http.proxyHost"), oldPort = System.getProperty("http.proxyPort");

    public LocalProxy() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            lastUri = exchange.getRequestURI().toString();
            lastBody = body.toString("UTF-8");
            byte[] out = answer.getBytes("UTF-8");
            // -1 tells HttpServer there is no body, so an empty answer sends headers only.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        server.stop(0);
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
    }

    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }
}
