package com.mg.pptzj.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The two log files that the log screen shares and clears: sFilePath (log.txt) and alFilePath
 * (debug.txt, which saveLogFile2 appends to).
 */
public class LogUtils {

    public static String sFilePath = CommonConfig.getRootPath() + "log.txt";
    public static String alFilePath = CommonConfig.getRootPath() + "debug.txt";

    /**
     * Appends a time-stamped entry to the debug log.
     */
    public static synchronized void saveLogFile2(String text) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(alFilePath, true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            Logger.log("saveLogFile2: " + e.getMessage());
        }
    }
}
