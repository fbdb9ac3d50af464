/*
 * Formats log messages with a timestamp and the caller's file, class, method and line. When a
 * message's level is within the configured threshold, it writes the message to a timestamped file
 * in the Java log directory, or to logcat if no file is open. Callers set the level and
 * directories with setLogUtilPara, then call initLogUtil to create or clear the directories and
 * open the file that logUtil writes to. The JNI directory is only created or cleared here, never
 * written to.
 */
package com.netease.neliveplayer;

import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NELogUtils extends Thread {
    private static final String TAG = "NELogUtils";

    public static final long K = 1024;
    public static final long M = 1024 * K;
    /**
     * 60 * 1024 * 1024 = 62914560 bytes of free space; below this amount, an existing log
     * directory is cleared.
     */
    public static final long THRESHOLD_MIN_SPCAE = 60 * M;
    private static final long THRESHOLD_WARNING_SPACE = 100 * M;
    private String mLogJNIPath;
    /**
     * A message is emitted only when this value is greater than or equal to the message's level.
     */
    private int mLogLevel;
    private String mLogJavaPath;
    private FileOutputStream mFos = null;

    public void setLogUtilPara(int level, String javaDir, String jniDir)
    {
        mLogLevel = level;
        mLogJavaPath = javaDir;
        mLogJNIPath = jniDir;
    }

    public static int getLineNumber() {
        // Frame 0 is this method itself, so frame 1 is the method that called it.
        return new Throwable().getStackTrace()[1].getLineNumber();
    }

    public static String getMethodName() {
        return new Throwable().getStackTrace()[1].getMethodName();
    }

    public static String getFileName() {
        return new Throwable().getStackTrace()[1].getFileName();
    }

    public static String getClassName() {
        return new Throwable().getStackTrace()[1].getClassName();
    }

    private DateFormat formatter_file_name = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    private DateFormat formatter_log = new SimpleDateFormat(
            "yyyy-MM-dd-HH:mm:ss:SSS", Locale.CHINA);

    public void logUtil(int messageLogLevel, String info, String level) {
        // Frame 1 here is the caller of logUtil, so the recorded location is where the log call
        // was made rather than inside this class.
        int lineNumber = new Throwable().getStackTrace()[1].getLineNumber();
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        String fileName = new Throwable().getStackTrace()[1].getFileName();
        String className = new Throwable().getStackTrace()[1].getClassName();
        String time = formatter_log.format(new Date());

        StringBuilder msg = new StringBuilder();
        msg.append(time);
        msg.append(" ").append(level).append(":");
        msg.append(fileName).append(":");
        msg.append(className).append(":");
        msg.append(methodName).append(":");
        msg.append(lineNumber).append(":");
        msg.append(info);
        msg.append("\n");

        if (mLogLevel >= messageLogLevel) {
            if (mFos != null) {
                try {
                    mFos.write(msg.toString().getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i(TAG, msg.toString());
            }
        }
    }

    public long getAvailableExternalSize(String path) {

        long count = 0;
        try {
            StatFs stat = new StatFs(path);
            // Free bytes are block size times available blocks, for example 4096 × 20000 =
            // 81920000, which passes the 62914560 threshold; any exception, such as a missing
            // path, leaves the count at 0.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            count = blockSize * availableBlocks;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    public boolean hasEnoughSpaceForWrite(String path) {
        long size = getAvailableExternalSize(path);
        if (size >= THRESHOLD_MIN_SPCAE) // has enough space
            return true;
        else
            return false;
    }

    public boolean deleteDirectory(String dir) {
        boolean flag = false;
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return flag;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // Only plain files directly inside the directory are deleted; subdirectories are left
        // alone, and the loop stops at the first file that fails to delete.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        return flag;

    }

    public boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public FileOutputStream initLogUtil() {
        if (mLogJavaPath != null) {
            long time = System.currentTimeMillis();
            String Date_time = formatter_file_name.format(new Date());
            String fileName = "log-java-" + Date_time + "-" + time + ".log";


            File path = new File(mLogJavaPath);
            // A newly created directory skips the space check, while an existing one with less
            // than the threshold free has its files deleted before the new log is opened.
            if (!path.exists()) {
                path.mkdirs();
            } else if (!hasEnoughSpaceForWrite(mLogJavaPath)) {
                deleteDirectory(mLogJavaPath);
            }

            try {
                // The directory path is joined to the file name directly, so mLogJavaPath must end
                // with a separator.
                mFos = new FileOutputStream(mLogJavaPath + fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (mLogJNIPath != null) {
            File path2 = new File(mLogJNIPath);
            if (!path2.exists()) {
                path2.mkdirs();
            } else if (!hasEnoughSpaceForWrite(mLogJNIPath)) {
                deleteDirectory(mLogJNIPath);
            }
        }

        return mFos;
    }
}
