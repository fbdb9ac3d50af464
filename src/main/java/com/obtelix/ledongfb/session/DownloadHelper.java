/*
 * Prepares a target APK file under the external storage download folder and records the outcome in
 * static fields that other code reads afterwards.
 */
package com.obtelix.ledongfb.session;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class DownloadHelper {

    /**
     * Only true after prepareApkFile finds storage mounted and the file exists or was created;
     * reset to false on any failure.
     */
    public static boolean storageReady=false;

    public static File downloadDir = null;
    public static File apkFile = null;

    public static void prepareApkFile(String apkName){

        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            storageReady=true;
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/download/");
            // For apkName "app" this points at the download folder's app.apk; the .apk suffix is
            // always added here.
            apkFile = new File(downloadDir + "/" + apkName + ".apk");

            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            // An existing file is left as it is, not emptied, so an earlier file with the same
            // name stays in place.
            if (!apkFile.exists()) {
                try {
                    apkFile.createNewFile();

                } catch (IOException e) {
                    storageReady=false;
                    e.printStackTrace();
                }
            }

        } else {//异常情况的处理
            // downloadDir and apkFile are not reset here, so they keep any values from an earlier
            // successful call.
            storageReady=false;
        }
    }

}
