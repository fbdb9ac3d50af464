// Working replacement for JsBridge (com.github.lzyzsd.jsbridge): a native handler that the page
// calls by name; it answers through the function it is given.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
