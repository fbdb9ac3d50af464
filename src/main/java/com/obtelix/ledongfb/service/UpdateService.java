/*
 * onStartCommand sets the URL and the notification objects before it starts the thread, and
 * downloadFile reuses them, so downloadFile works only after a start that passed the storage
 * check. The start and each progress update use notification id 100, so every update replaces the
 * same entry.
 */
package com.obtelix.ledongfb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.session.DownloadHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's apk (started with "Key_App_Name" and "Key_Down_Url") into the file
 * DownloadHelper prepares, shows the progress in a notification, then hands the apk to the
 * installer; UpdateDownloadThread does the download and UpdateHandler the end.
 */
public class UpdateService extends Service {
    /**
     * Static, so it is shared by every instance, and each new start overwrites it.
     */
    static String downloadUrl;
    Notification notification;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    Handler handler = new UpdateHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service after killing it; in that case
        // nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String appName = intent.getStringExtra("Key_App_Name");
        downloadUrl = intent.getStringExtra("Key_Down_Url");
        DownloadHelper.prepareApkFile(appName);
        // Read after prepareApkFile(appName); when false, the service stops itself before any
        // notification appears.
        if (!DownloadHelper.storageReady) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Kept in a field so downloadFile can change the progress and text of this same builder;
        // it starts at 0 of 100.
        notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.notify_download)
                .setContentTitle(appName).setContentText("0%").setProgress(100, 0, false);
        notification = notificationBuilder.build();
        notificationManager.notify(100, notification);
        // Runs on its own thread because Android forbids network work on the main thread.
        new UpdateDownloadThread(this).start();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Writes the body of url into the file at path and returns the bytes written, updating the
     * notification at each further 5 percent.
     */
    long downloadFile(String url, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // Any code other than 200 throws before the file is opened, so a failed request leaves the
        // file untouched.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("download failed: " + connection.getResponseCode());
        }
        // getContentLength returns -1 when the size is unknown; then percent stays 0 and the
        // notification never moves past 0%.
        long total = connection.getContentLength();
        long done = 0;
        int shown = 0;
        InputStream in = connection.getInputStream();
        // Opened to overwrite, so a rerun starts the file from empty.
        OutputStream out = new FileOutputStream(path, false);
        try {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Updates only when the percent has grown by at least 5 since the last shown
                // value: with 1,000,000 bytes, 52,000 done gives 5, shown becomes 5, and the next
                // update waits for 10.
                if (percent >= shown + 5) {
                    shown = percent;
                    notificationBuilder.setProgress(100, percent, false).setContentText(percent + "%");
                    notificationManager.notify(100, notificationBuilder.build());
                }
            }
        } finally {
            in.close();
            out.close();
            connection.disconnect();
        }
        return done;
    }

    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(DownloadHelper.apkFile), "application/vnd.android.package-archive");
        // Needed because the activity is started from a Service, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
