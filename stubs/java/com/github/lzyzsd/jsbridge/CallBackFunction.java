// Working replacement for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves:
// receives the answer to a message sent across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
