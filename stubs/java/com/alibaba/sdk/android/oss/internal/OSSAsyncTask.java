// Stand-in for com.alibaba.sdk.android.oss.internal.OSSAsyncTask (Aliyun OSS Android SDK, not served
// here): the running request; the result itself goes to the completed callback.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    /**
     * Unlike the SDK's OSSAsyncTask, which offers cancel and waitUntilFinished, this stub only
     * keeps the future.
     */
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }
}
