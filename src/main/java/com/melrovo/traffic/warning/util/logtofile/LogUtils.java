package com.melrovo.traffic.warning.util.logtofile;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each entry to the Android log and, once setLogDir has run, appends it to that day's file
 * in the set directory.
 */
public class LogUtils {

    private static String logDir;

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        writeToFile("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        writeToFile("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        writeToFile("E", tag, msg);
    }

    /**
     * Synchronized keeps lines from concurrent callers whole within the file; each call opens and
     * closes the file, so nothing stays open between entries.
     */
    private static synchronized void writeToFile(String level, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        File dir = new File(logDir);
        dir.mkdirs();
        Date now = new Date();
        // Both stamps come from one Date, so a line timed 23:59:59.999 never lands in the next
        // day's file.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("LogUtils", "cannot write to " + dir + ": " + e);
        }
    }
}
