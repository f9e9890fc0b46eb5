/*
 * Writes debug messages to logcat under one fixed tag.
 */
package lib.base.core.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
