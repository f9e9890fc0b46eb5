// Stand-in for com.alibaba.sdk.android.oss.common.OSSLog (Aliyun OSS Android SDK, not served here): the
// SDK's debug log, written to logcat once enabled.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    private static final String TAG = "OSS-Android-SDK";
    private static volatile boolean enableLog;

    public static void enableLog() {
        enableLog = true;
    }

    public static void logDebug(String msg) {
        if (enableLog) {
            Log.d(TAG, "[Debug]: " + msg);
        }
    }
}
