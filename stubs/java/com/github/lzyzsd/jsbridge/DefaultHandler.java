// Working replacement for JsBridge (com.github.lzyzsd.jsbridge): takes the page's messages that
// name no registered handler and acknowledges each by handing its data back.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
