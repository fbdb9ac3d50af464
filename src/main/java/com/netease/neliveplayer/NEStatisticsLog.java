/*
 * Builds playback statistics reports as JSON, posts them over HTTP to a fixed stats endpoint, and
 * tells the owning NEMediaPlayer whether delivery worked. Session-wide fields (device, session,
 * stream URL, CDN, ISP, network, codec) live in public static fields, so every instance shares
 * them. setStaticsInfo should fill these fields before either send method builds a report. setInfo
 * supplies the logger and the level that gate diagnostic messages. sendConnStatus stores the
 * player and reports one connection status, while sendLog reports arrays of sampled metrics and
 * calls back through that stored player, so a sendConnStatus call must come first.
 */
package com.netease.neliveplayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NEStatisticsLog
{
    private static final String TAG                     = "NEStaticsLog";
    /**
     * Levels rise in severity from VERBOSE to SILENT, and a message at level L is written only
     * when the configured mLogLevel is at or below L.
     */
    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_DEFAULT = 1;
    
    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_DEBUG   = 3;
    public static final int NELP_LOG_INFO    = 4;
    public static final int NELP_LOG_WARN    = 5;
    public static final int NELP_LOG_ERROR   = 6;
    public static final int NELP_LOG_FATAL   = 7;
    public static final int NELP_LOG_SILENT  = 8;

    /**
     * This field is static, so setInfo on any instance changes the threshold for all of them. The
     * default of 3 is NELP_LOG_DEBUG, so both INFO and ERROR messages pass until setInfo raises
     * it.
     */
    private static int mLogLevel = 3;

    private String mLogPath;
    /**
     * These report fields are shared across all instances: setStaticsInfo writes them and each
     * send method reads them when it builds a JSON body.
     */
    public static String mSessionID;
    public static String mDeviceID;
    public static String mCreateTime;
    public static String mSDKVersion;
    public static String mMediaFileName;
    public static String mCDNType;
    public static String mRequestID;
    public static String mIsp;
    public static String mNetworkType;
    public static String mCustomerID;
    public static boolean mHardware;
    /**
     * Receives the finished and error callbacks, and is assigned only in sendConnStatus.
     */
    private NEMediaPlayer mPlayer;
    /**
     * May stay null, in which case each null check skips every diagnostic log call.
     */
    private NELogUtils mNELogUtil;

    /**
     * logLevel becomes the shared threshold. For example, passing NELP_LOG_WARN (5) suppresses the
     * INFO success messages but keeps the ERROR messages.
     */
    public void setInfo(String logPath, int logLevel, NELogUtils neLogUtil) {
        this.mLogPath = logPath;
        mLogLevel = logLevel;
        this.mNELogUtil = neLogUtil;
    }

    /**
     * Writes the shared static flag, so it changes the hardware value in later reports from any
     * instance.
     */
    public void setCodecType(boolean hardware) {
        this.mHardware = hardware;
    }

    /**
     * Overwrites every shared report field in one call, so reports sent afterwards carry these
     * session values.
     */
    public void setStaticsInfo(String createTime, String version, String pullURL, String cdnType, String requestID, String isp, String deviceID, String networkType, String sessionID, boolean hardware) {
        mCreateTime = createTime;
        mSDKVersion = version;
        mMediaFileName = pullURL;
        mCDNType = cdnType;
        // A null request ID is replaced by the text unknown so that request_id is still sent. The
        // other arguments are stored as given, and org.json removes a key whose value is null, so
        // a null field leaves that key out of the report.
        if (requestID== null) {
            mRequestID = "unknown";
        }
        else {
            mRequestID = requestID;
        }
        mIsp = isp;
        mDeviceID = deviceID;
        mSessionID = sessionID;
        mNetworkType = networkType;
        mHardware = hardware;
    }

    public void sendLogOnce(String surl) {
        String printTimeString = Long.toString(System.currentTimeMillis());
    }

    /**
     * Blocks the calling thread for the whole HTTP round trip. Every playback metric is a fixed
     * zero and real_v_res is 0x0, so only connectStats, print_time and phone_power vary between
     * calls.
     */
    public void sendConnStatus(NEMediaPlayer player, long print_time, int phone_power, int connectStats) {
        // Stored before anything can fail, so the error paths here, and later sendLog calls, have
        // a player to notify.
        mPlayer = player;

        String printTimeString = Long.toString(System.currentTimeMillis());
        try {
            URL url = new URL("http://sdkstats.example/sdkstats/report/type=4?version=1");
            JSONObject jo = new JSONObject();

            jo.put("device_id", mDeviceID);
            jo.put("session_id", mSessionID);
            jo.put("platform", "Android-" + android.os.Build.VERSION.RELEASE);
            jo.put("manufacturer", android.os.Build.MODEL);
            jo.put("network", mNetworkType);
            jo.put("isp", mIsp);
            jo.put("sdk_version", mSDKVersion);
            jo.put("pull_url", mMediaFileName);
            jo.put("cdn_type", mCDNType);
            jo.put("request_id", mRequestID);
            jo.put("create_time", mCreateTime);
            jo.put("real_v_res", "0x0");
            // Sent as the string true or false rather than as a JSON boolean.
            if(mHardware) {
                jo.put("hardware", "true");
            }
            else {
                jo.put("hardware", "false");
            }
            jo.put("connectStats", Integer.toString(connectStats));
            jo.put("print_time", Long.toString(print_time));
            jo.put("real_v_fps", Long.toString(0));
            jo.put("real_p_v_fps", Integer.toString(0));
            jo.put("real_v_kbps", Integer.toString(0));
            jo.put("real_a_kbps", Integer.toString(0));
            jo.put("real_block_num", Integer.toString(0));
            jo.put("real_flush_buf_num", Integer.toString(0));

            jo.put("app_upstream", Integer.toString(0));
            jo.put("app_downstream", Integer.toString(0));
            jo.put("phone_downstream", Integer.toString(0));
            jo.put("phone_power", Integer.toString(phone_power));

            // org.json escapes each / as \/, and undoing that keeps values such as pull_url
            // readable in the posted body.
            String body = jo.toString().replace("\\/","/");

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Output must be enabled before getOutputStream is called.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // getBytes uses the platform default charset, which is UTF-8 on Android and matches
            // the declared charset. Reading the response code afterwards completes the request and
            // waits for the reply.
            urlConnection.getOutputStream().write(body.getBytes());
            int responseheader = urlConnection.getResponseCode();

            // Only a status of exactly 200 counts as success. Any other status, including other
            // 2xx codes, takes the error callback.
            if (responseheader == 200)
            {
                // The success message is logged only when the threshold is INFO or lower.
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_INFO) {
                    mNELogUtil.logUtil(NELP_LOG_INFO, "test: in sendConnstatus finished", "info");
                }
                // 发送日志完毕, 通知到Player中
                mPlayer.sendConnectionStatusFinished();
            }
            else {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                    mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendConnstatus, response: "+responseheader, "error");
                }
                mPlayer.sendConnectionStatusError();
            }
        }
        catch (IOException e)
        {
            // Connection, write and read failures land here, and the player is notified before
            // anything is logged.
            mPlayer.sendConnectionStatusError();
            if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendConnstatus, recv code is error: " + e.getMessage(), "error");
            }
        }
        catch (Exception e) {
            // Catches everything else, such as a JSONException from put or a runtime error, so the
            // player still gets an error callback.
            mPlayer.sendConnectionStatusError();
            if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendConnstatus, recv code is error2: " + e.getMessage(), "error");
            }
        }
    }

    /**
     * Each array becomes one comma-separated string under its key, while the session fields come
     * from the shared statics. The method relies on mPlayer having been set by an earlier
     * sendConnStatus call.
     */
    public void sendLog(long[] print_time_array, String real_v_res, int[] real_v_fps_array, int[] real_p_v_fps_array, int[] real_v_kbps_array, int[] real_a_kbps_array, int[] real_block_num_array
    , int[] real_flush_buf_num_array, int[] app_upstream_array, int[] app_downstream_array, int[] phone_downstream_array, int[] phone_power_array) {
        try {
            URL url = new URL("http://sdkstats.example/sdkstats/report/type=4?version=1");
            JSONObject jo = new JSONObject();

            jo.put("device_id", mDeviceID);
            jo.put("session_id", mSessionID);
            jo.put("platform", "Android-" + android.os.Build.VERSION.RELEASE);
            jo.put("manufacturer", android.os.Build.MODEL);

            jo.put("network", mNetworkType);
            jo.put("isp", mIsp);
            jo.put("sdk_version", mSDKVersion);
            jo.put("pull_url", mMediaFileName);
            jo.put("cdn_type", mCDNType);
            jo.put("request_id", mRequestID);
            jo.put("create_time", mCreateTime);
            jo.put("real_v_res", real_v_res);
            if(mHardware) {
                jo.put("hardware", "true");
            }
            else {
                jo.put("hardware", "false");
            }

            // When the array has more than one element, the string starts with the first element
            // plus a separator, the loop adds the middle elements, and the last element is
            // appended with no separator. Trace for {5, 7, 9}: "5, " then "5, 7, " then "5, 7, 9".
            // A one-element array such as {4} skips both the prefix and the loop and yields "4".
            // An empty array indexes -1, which throws and ends in onStatisticsLogError.
            String print_time_temp = print_time_array.length > 1 ? Long.toString(print_time_array[0]) + ", " : "";
            for(int i = 1; i < print_time_array.length - 1; i++) {
                print_time_temp += print_time_array[i] + ", ";
            }
            print_time_temp += Long.toString(print_time_array[print_time_array.length - 1]);
            jo.put("print_time", print_time_temp);

            // The same join rule applies to every remaining metric array, so each one must be
            // non-empty.
            String real_v_fps_temp = real_v_fps_array.length > 1 ? Integer.toString(real_v_fps_array[0]) + ", " : "";
            for(int i = 1; i < real_v_fps_array.length - 1; i++) {
                real_v_fps_temp += real_v_fps_array[i] + ", ";
            }
            real_v_fps_temp += real_v_fps_array[real_v_fps_array.length - 1];
            jo.put("real_v_fps", real_v_fps_temp);

            String real_p_v_fps_temp = real_p_v_fps_array.length > 1 ? Integer.toString(real_p_v_fps_array[0]) + ", " : "";
            for(int i = 1; i < real_p_v_fps_array.length - 1; i++) {
                real_p_v_fps_temp += real_p_v_fps_array[i] + ", ";
            }
            real_p_v_fps_temp += real_p_v_fps_array[real_p_v_fps_array.length - 1];
            jo.put("real_p_v_fps", real_p_v_fps_temp);

            String real_v_kbps_temp = real_v_kbps_array.length > 1 ? Integer.toString(real_v_kbps_array[0]) + ", " : "";
            for(int i = 1; i < real_v_kbps_array.length - 1; i++) {
                real_v_kbps_temp += real_v_kbps_array[i] + ", ";
            }
            real_v_kbps_temp += real_v_kbps_array[real_v_kbps_array.length - 1];
            jo.put("real_v_kbps", real_v_kbps_temp);

            String real_a_kbps_temp = real_a_kbps_array.length > 1 ? Integer.toString(real_a_kbps_array[0]) + ", " : "";
            for(int i = 1; i < real_a_kbps_array.length - 1; i++) {
                real_a_kbps_temp += real_a_kbps_array[i] + ", ";
            }
            real_a_kbps_temp += real_a_kbps_array[real_a_kbps_array.length - 1];
            jo.put("real_a_kbps", real_a_kbps_temp);

            String real_block_num_temp = real_block_num_array.length > 1 ? Integer.toString(real_block_num_array[0]) + ", " : "";
            for(int i = 1; i < real_block_num_array.length - 1; i++) {
                real_block_num_temp += real_block_num_array[i] + ", ";
            }
            real_block_num_temp += real_block_num_array[real_block_num_array.length - 1];
            jo.put("real_block_num", real_block_num_temp);

            String real_flush_buf_num_temp = real_flush_buf_num_array.length > 1 ? Integer.toString(real_flush_buf_num_array[0]) + ", " : "";
            for(int i = 1; i < real_flush_buf_num_array.length - 1; i++) {
                real_flush_buf_num_temp += real_flush_buf_num_array[i] + ", ";
            }
            real_flush_buf_num_temp += real_flush_buf_num_array[real_flush_buf_num_array.length - 1];
            jo.put("real_flush_buf_num", real_flush_buf_num_temp);

            String app_upstream_temp = app_upstream_array.length > 1 ? Integer.toString(app_upstream_array[0]) + ", " : "";
            for(int i = 1; i < app_upstream_array.length - 1; i++) {
                app_upstream_temp += app_upstream_array[i] + ", ";
            }
            app_upstream_temp += app_upstream_array[app_upstream_array.length - 1];
            jo.put("app_upstream", app_upstream_temp);

            String app_downstream_temp = app_downstream_array.length > 1 ? Integer.toString(app_downstream_array[0]) + ", " : "";
            for(int i = 1; i < app_downstream_array.length - 1; i++) {
                app_downstream_temp += app_downstream_array[i] + ", ";
            }
            app_downstream_temp += app_downstream_array[app_downstream_array.length - 1];
            jo.put("app_downstream", app_downstream_temp);

            String phone_downstream_temp = phone_downstream_array.length > 1 ? Integer.toString(phone_downstream_array[0]) + ", " : "";
            for(int i = 1; i < phone_downstream_array.length - 1; i++) {
                phone_downstream_temp += phone_downstream_array[i] + ", ";
            }
            phone_downstream_temp += phone_downstream_array[phone_downstream_array.length - 1];
            jo.put("phone_downstream", phone_downstream_temp);

            String phone_power_temp = phone_power_array.length > 1 ? Integer.toString(phone_power_array[0]) + ", " : "";
            for(int i = 1; i < phone_power_array.length - 1; i++) {
                phone_power_temp += phone_power_array[i] + ", ";
            }
            phone_power_temp += phone_power_array[phone_power_array.length - 1];
            jo.put("phone_power", phone_power_temp);

            // Uses the same slash unescaping and POST sequence as sendConnStatus.
            String body = jo.toString().replace("\\/","/");

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.getOutputStream().write(body.getBytes());
            int responseheader = urlConnection.getResponseCode();

            // Success and failure go to the statistics callbacks, which are separate from the
            // connection-status callbacks used by sendConnStatus.
            if (responseheader == 200)
            {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_INFO) {
                    mNELogUtil.logUtil(NELP_LOG_INFO, "send statistics log finished", "info");
                }
                // 发送日志完毕, 通知到Player中
                mPlayer.onStatisticsLogFinished();
            }
            else {
                if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                    mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendStatisticLog, response: "+responseheader, "error");
                }
                mPlayer.onStatisticsLogError();
                return;
            }
        }
        catch (IOException e)
        {
            // For network failures the player is notified first, and the error is then logged at
            // ERROR if the threshold allows.
            mPlayer.onStatisticsLogError();
            if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendLog, recv code is error: " + e.getMessage(), "error");
            }
        }
        catch (Exception e) {
            // Also covers JSON errors and the out-of-range index raised by an empty metric array.
            mPlayer.onStatisticsLogError();
            if (mNELogUtil != null && mLogLevel <= NELP_LOG_ERROR) {
                mNELogUtil.logUtil(NELP_LOG_ERROR, "test: in sendLog, recv code is error2: " + e.getMessage(), "error");
            }
        }
    }
}
