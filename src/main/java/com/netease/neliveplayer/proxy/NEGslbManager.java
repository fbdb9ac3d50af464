/*
 * Asks a load-balancing service which pull URL and CDN type to use for a stream, filling a
 * caller-supplied NEGslbOutParam. makeRequest seeds that object with the original URL and posts a
 * JSON body holding the pull URL and the SDK parameters. It then blocks on mLock for up to
 * TIME_OUT ms while the HTTP callbacks parse the reply into the same object and notify mLock.
 * testConnectRoomServer probes room servers over TCP on background threads. It shares mLock,
 * mIndex and the timeOut flag with the request wait, so no probe connects once that wait has
 * ended.
 */
package com.netease.neliveplayer.proxy;

import android.content.Context;
import android.util.Log;

import com.netease.neliveplayer.NELogUtils;
import com.netease.neliveplayer.proxy.NEGslbOutParam.CND_TYPE;
import com.netease.neliveplayer.util.string.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;

public class NEGslbManager {
    private static final String SDKPARAS = "sdkParas";
    private static final String PULL_URL = "pullUrl";
    private static final String GSLB_URL = "http://gslb.live.example/getpullurl";
    private static final int TIME_OUT = 3000;
    static final String TAG = NEGslbManager.class.getSimpleName();
    /**
     * Candidate server addresses probed in order by testConnectRoomServer, with mIndex as the
     * shared cursor.
     */
    JSONArray mRoomServerArray;
    int mIndex;
    private NEGslbOutParam mOutParam;

    final byte[] mLock = new byte[0];
    /**
     * Set once the wait in makeRequest ends; a probe that sees it returns without connecting.
     */
    boolean timeOut = false;

    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_DEFAULT = 1;

    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_DEBUG = 3;
    public static final int NELP_LOG_INFO = 4;
    public static final int NELP_LOG_WARN = 5;
    public static final int NELP_LOG_ERROR = 6;
    public static final int NELP_LOG_FATAL = 7;
    public static final int NELP_LOG_SILENT = 8;


    /**
     * Static and shared by all instances. A message is forwarded only when its level is at or
     * above this value, e.g. DEBUG (3) lets both DEBUG and ERROR messages through.
     */
    static int mLogLevel = NELP_LOG_DEBUG;
    NELogUtils mNELogUtil;

    public void setInfo(int logLevel, NELogUtils logUtil){
        mLogLevel = logLevel;
        mNELogUtil = logUtil;
    }

    /**
     * Results are written into outParam rather than returned, and the method returns after about
     * 3000 ms at most. A reply that is parsed after the wait has ended still changes outParam
     * later.
     */
    public void makeRequest(String pullurl, NEGslbOutParam outParam, final Context context) {

        mOutParam = outParam;
        // This default stays in place if the reply has no pull URL or never arrives.
        mOutParam.url = pullurl;


        JSONObject requestJson = new JSONObject();
        JSONObject sdkParams = NESDKParam.getRequestJSON(context, pullurl);

        try {
            requestJson.put(PULL_URL, pullurl);
            requestJson.put(SDKPARAS, sdkParams);
        } catch (JSONException e) {
            // A put failure is only printed; the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }

        new AsyncHttpURLConnection(
                "POST",
                GSLB_URL,
                requestJson.toString(),
                new AsyncHttpURLConnection.AsyncHttpEvents() {
                    @Override
                    public void onHttpError(String errorMessage) {
                        if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                            mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in makeRequest, recv code is error: " + errorMessage, "error");
                        }
                        synchronized (mLock) {
                            if (mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG) {
                                mNELogUtil.logUtil(NELP_LOG_DEBUG, "gslb onHttpError notify", "debug");
                            }
                            mLock.notify();
                        }
                    }

                    @Override
                    public void onHttpComplete(String response) {
                        roomHttpResponseParse(response);
                    }
                }).send();


        try {
            synchronized (mLock) {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG) {
                    mNELogUtil.logUtil(NELP_LOG_DEBUG, "gslb request wait", "debug");
                }
                // Returns on notify or after 3000 ms; marking timeOut right after makes any later
                // probe in testConnectRoomServer return at once.
                mLock.wait(TIME_OUT);
                timeOut = true;
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG) {
                    mNELogUtil.logUtil(NELP_LOG_DEBUG, "gslb request wait timeout: " + TIME_OUT, "debug");
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //解析返回的数据
    final void roomHttpResponseParse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any failure from here on, including a malformed body, lands in the catch below,
            // which still notifies the waiting caller.
            mOutParam.retSDKParam = NESDKParam.getServerParam(jsonObject);

            mOutParam.requestID = mOutParam.retSDKParam.requestID;
            // With no pull URL in the reply, the original URL is kept and only the two named CDN
            // strings set cdnType. "Unknown" maps to SERVER_AUTO only when a URL was supplied, so
            // a reply of "Unknown" with an empty pullUrl leaves cdnType unchanged.
            if(StringUtil.isEmpty(mOutParam.retSDKParam.pullUrl)){
                if("CNC".equals(mOutParam.retSDKParam.cdnType)){
                    mOutParam.cdnType = CND_TYPE.WANGSU;
                }else if("dnion".equals(mOutParam.retSDKParam.cdnType)){
                    mOutParam.cdnType = CND_TYPE.DILIAN;
                }
            }else{
                // The server-chosen URL replaces the caller's URL.
                mOutParam.url = mOutParam.retSDKParam.pullUrl;
                if("CNC".equals(mOutParam.retSDKParam.cdnType)){
                    mOutParam.cdnType = CND_TYPE.WANGSU;
                }else if("dnion".equals(mOutParam.retSDKParam.cdnType)){
                    mOutParam.cdnType = CND_TYPE.DILIAN;
                }else if("Unknown".equals(mOutParam.retSDKParam.cdnType)){
                    mOutParam.cdnType = CND_TYPE.SERVER_AUTO;
                }
            }

            synchronized (mLock) {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG) {
                    mNELogUtil.logUtil(NELP_LOG_DEBUG, "gslb onHttpComplete notify", "debug");
                }
                // Wakes makeRequest as soon as the reply has been applied to mOutParam.
                mLock.notify();
            }
        } catch (Exception e) {
            if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                mNELogUtil.logUtil(NELP_LOG_ERROR, "parse gslb error: " + e.getMessage(), "error");
            }
            synchronized (mLock) {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG) {
                    mNELogUtil.logUtil(NELP_LOG_DEBUG, "gslb onHttpComplete notify 2", "debug");
                }
                mLock.notify();
            }

        }
    }



    /**
     * test connect room server
     */
    final void testConnectRoomServer(final String roomServer, final String token) {

        // Each probe runs on its own thread and holds mLock for its whole attempt, so probes never
        // overlap each other or a running response handler.
        new Thread() {
            @Override
            public void run() {
                Socket conn = null;
                try {
                    synchronized (mLock) {
                        // Once the request wait has ended, there is no one left to notify.
                        if (timeOut) {
                            Log.d(TAG, "because timeout so gslb testRoomServer cancel  " + mIndex + " " + roomServer);
                            return;
                        }
                        URI uri = new URI(roomServer);
                        SocketAddress socketAddress = new
                                InetSocketAddress(uri.getHost(), uri.getPort());
                        conn = new Socket();
                        // Throws on refusal or after 1000 ms, which sends control to the catch
                        // below and on to the next candidate.
                        conn.connect(socketAddress, 1000);

                        if (conn.isConnected()) {
                            Log.d(TAG, "gslb testRoomServer success:  " + mIndex + " " + roomServer);
                            // A successful connection wakes the caller waiting in makeRequest.
                            mLock.notify();
                        } else {
                            if(mIndex < mRoomServerArray.length() -1){
                                // The post-increment passes the entry at the current mIndex and
                                // then advances it; with mIndex 0, the retry probes entry 0 and
                                // leaves mIndex at 1.
                                testConnectRoomServer(mRoomServerArray.optString(mIndex++), token);
                            }
                        }
                    }
                }catch (Exception e) {
                    // Retries while mIndex is below length - 1. With 3 entries, entries 0 and 1
                    // are retried, and at mIndex 2 the else branch notifies instead.
                    if(mIndex < mRoomServerArray.length() - 1){
                        testConnectRoomServer(mRoomServerArray.optString(mIndex++), token);
                    }else{
                        synchronized (mLock) {
                            // The last candidate failed, so the caller is woken instead of waiting
                            // out the full timeout.
                            mLock.notify();
                        }
                    }
                } finally {
                    if(conn != null) {
                        try {
                            // Closed whatever the outcome, since the probe only checks
                            // reachability and keeps no connection.
                            conn.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }
}
