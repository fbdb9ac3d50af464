/*
 * Fetches playback tuning parameters such as launch delay, buffer time and jitter buffer size from
 * a remote service and hands them back synchronously. makeRequest posts the request JSON built by
 * NESDKParam, then blocks the calling thread on mLock for up to TIME_OUT ms. The HTTP callbacks
 * store any parsed result in mOutParams and notify mLock to wake the caller early. The caller
 * receives whatever mOutParams holds when the wait ends, which is still null on a first call that
 * got no parsed reply in time.
 */
package com.netease.neliveplayer.proxy;

import android.content.Context;
import android.util.Log;

import com.netease.neliveplayer.NELogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NEDownTacticsManager {
    private static final String S_URL = "http://sdkrules.live.example/sdk/metadata";
    private static final int TIME_OUT = 3000;
    static final String TAG = NEDownTacticsManager.class.getSimpleName();

    private NEServer2SDKParam mOutParams;
    /**
     * Zero-length array used only as a monitor: makeRequest waits on it, and both the error
     * callback and roomHttpResponseParse notify it.
     */
    final byte[] mLock = new byte[0];
    /**
     * Set to true after the wait in makeRequest returns, whether it was woken or timed out.
     */
    private boolean timeOut = false;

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
     * Static, so setInfo on any instance changes the threshold for all of them. A message is
     * forwarded only when its level is at or above this value; with the default DEBUG (3), both
     * DEBUG and ERROR messages pass, while SILENT (8) suppresses both.
     */
    static int mLogLevel = NELP_LOG_DEBUG;
    NELogUtils mNELogUtil;

    public void setInfo(int logLevel, NELogUtils logUtil){
        mLogLevel = logLevel;
        mNELogUtil = logUtil;
    }

   /**
    * Blocks for at most TIME_OUT (3000 ms) and returns whatever mOutParams holds when the wait
    * ends, normally the value just set by roomHttpResponseParse.
    */
   public NEServer2SDKParam makeRequest(String pullurl, final Context context) {
       Log.i(TAG,"Connecting to Server : "+S_URL);
       JSONObject sdkParams = NESDKParam.getRequestJSON(context, pullurl);
       Log.i(TAG, "sdkParams = " + sdkParams);
       new AsyncHttpURLConnection(
                       "POST",
                       S_URL,
                       sdkParams.toString(),
                       new AsyncHttpURLConnection.AsyncHttpEvents() {
                           @Override
                           public void onHttpError(String errorMessage) {
                               Log.i(TAG, "test: in makeRequest, recv code is error: " + errorMessage);
                               if(mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR){
                                   mNELogUtil.logUtil(NELP_LOG_ERROR,"test: in makeRequest, recv code is error: " + errorMessage,"error");
                               }
                               synchronized (mLock) {
                                   Log.i(TAG, "down tactics onHttpError notify ");
                                   if(mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG){
                                       mNELogUtil.logUtil(NELP_LOG_DEBUG,"down tactics onHttpError notify","debug");
                                   }
                                   // Wakes makeRequest early on failure; mOutParams keeps its
                                   // earlier value.
                                   mLock.notify();
                               }
                           }

                           @Override
                           public void onHttpComplete(String response) {
                               roomHttpResponseParse(response);
                           }
                       })
               .send();

       try {
           synchronized (mLock) {
               if(mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG){
                   mNELogUtil.logUtil(NELP_LOG_DEBUG,"down tactics request wait","debug");
               }
               // Returns on notify or after 3000 ms, whichever comes first; wait releases mLock
               // meanwhile so the callbacks can enter their synchronized blocks.
               mLock.wait(TIME_OUT);
               timeOut = true;
               if(mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG){
                   mNELogUtil.logUtil(NELP_LOG_DEBUG,"down tactics request wait timeout: " + TIME_OUT,"debug");
               }
           }
       } catch (InterruptedException e) {
           // An interrupt ends the wait early and falls through to return the current mOutParams.
           e.printStackTrace();
       }

       return mOutParams;
    }

   //解析返回的数据
   final void roomHttpResponseParse(String response) {

       Log.i(TAG,  "down tactics response = " + response);
       try{
           JSONObject jsonObject = new JSONObject(response);
           // Assigned before the notify below, so the woken caller sees the new value; a malformed
           // body throws before this and leaves the old value.
           mOutParams = NESDKParam.getDownServerParam(jsonObject);

           Log.i(TAG,  "lannch_delay : " + mOutParams.m_launch_delay);
           Log.i(TAG,  "buffer_time : " + mOutParams.m_buffer_time);
           Log.i(TAG,  "jitter_buffer : " + mOutParams.m_jitter_buffer_size);


           synchronized (mLock) {
               if(mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG){
                   mNELogUtil.logUtil(NELP_LOG_DEBUG,"down tactics onHttpComplete notify","debug");
               }
               mLock.notify();
           }
       } catch (JSONException e) {
           e.printStackTrace();
           if(mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR){
               mNELogUtil.logUtil(NELP_LOG_ERROR,"parse down tactics error: " + e.getMessage(),"error");
           }
           synchronized (mLock) {
               if(mNELogUtil != null && mLogLevel <= NELP_LOG_DEBUG){
                   mNELogUtil.logUtil(NELP_LOG_DEBUG,"down tactics onHttpComplete notify 2","debug");
               }
               // Notifies even after a parse error, so makeRequest does not sit out the full
               // timeout.
               mLock.notify();
           }

       }
    }
}
