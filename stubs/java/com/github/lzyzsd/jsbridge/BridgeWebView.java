// Working replacement for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves:
// a WebView that keeps named native handlers, runs them with the data the page sends through
// window.WebViewJavascriptBridge (callHandler / send / registerHandler / init) and hands their
// answers back; native code calls the page's handlers the same way. Messages are JSON objects:
// {handlerName?, data, callbackId?} or {responseId, responseData}.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** Name of this view's interface object in the page. */
    static final String NATIVE = "JsBridgeNative";
    /**
     * Unlike JsBridge's WebViewJavascriptBridge.js, this page side keeps no queue until init: a
     * message that finds no handler when it arrives is dropped.
     */
    private static final String PAGE_SIDE = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function toNative(m){window." + NATIVE + ".onMessage(JSON.stringify(m));}"
            + "function call(name,data,f){var m={data:data};if(name)m.handlerName=name;"
            + "if(f){var id='js_cb_'+(++seq);callbacks[id]=f;m.callbackId=id;}toNative(m);}"
            + "window.WebViewJavascriptBridge={init:function(f){defaultHandler=f;},"
            + "registerHandler:function(name,f){handlers[name]=f;},callHandler:call,"
            + "send:function(data,f){call(null,data,f);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var f=callbacks[m.responseId];delete callbacks[m.responseId];"
            + "if(f)f(m.responseData);return;}"
            + "var reply=function(d){if(m.callbackId)toNative({responseId:m.callbackId,responseData:d});};"
            + "var h=(m.handlerName&&handlers[m.handlerName])||defaultHandler;if(h)h(m.data,reply);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Messages to the page held until its side of the bridge is in; null once it is. */
    private List<JSONObject> pending = new ArrayList<>();
    private long nextId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Unlike JsBridge, messages from the page come through this JavascriptInterface, not
        // through intercepted URL loads, and the page script is inlined here rather than loaded
        // from assets.
        addJavascriptInterface(this, NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the handler the page registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to init). */
    public void send(String data, CallBackFunction callBack) {
        sendToPage(null, data, callBack);
    }

    /** The page's side of the bridge calls this (on a WebView thread) with each message. */
    @JavascriptInterface
    public void onMessage(final String json) {
        main.post(new Runnable() {
            @Override
            public void run() {
                receive(json);
            }
        });
    }

    /** Called by BridgeWebViewClient when a page has loaded: puts the page side in, then sends what waited. */
    void onPageLoaded() {
        evaluateJavascript(PAGE_SIDE, null);
        List<JSONObject> waiting = pending;
        pending = null;
        if (waiting != null) {
            for (JSONObject m : waiting) {
                dispatch(m);
            }
        }
    }

    private void receive(String json) {
        try {
            JSONObject m = new JSONObject(json);
            if (m.has("responseId")) {
                CallBackFunction callBack = callbacks.remove(m.getString("responseId"));
                if (callBack != null) {
                    callBack.onCallBack(text(m, "responseData"));
                }
                return;
            }
            final String callbackId = text(m, "callbackId");
            String name = text(m, "handlerName");
            BridgeHandler handler = name != null && handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
            if (handler == null) {
                return;
            }
            handler.handler(text(m, "data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId != null) {
                        dispatch(message("responseId", callbackId, "responseData", data));
                    }
                }
            });
        } catch (JSONException e) {
            Log.w("BridgeWebView", "not a bridge message: " + json, e);
        }
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = message("handlerName", handlerName, "data", data);
        if (callBack != null) {
            String id = "java_cb_" + (++nextId);
            callbacks.put(id, callBack);
            put(m, "callbackId", id);
        }
        dispatch(m);
    }

    private void dispatch(JSONObject m) {
        if (pending != null) {
            pending.add(m);
        } else {
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");", null);
        }
    }

    private static JSONObject message(String k1, String v1, String k2, String v2) {
        JSONObject m = new JSONObject();
        put(m, k1, v1);
        put(m, k2, v2);
        return m;
    }

    private static void put(JSONObject m, String key, String value) {
        try {
            m.put(key, value); // a null value leaves the key out
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JSONObject m, String key) {
        Object v = m.opt(key);
        return v == null || v == JSONObject.NULL ? null : v.toString();
    }
}
