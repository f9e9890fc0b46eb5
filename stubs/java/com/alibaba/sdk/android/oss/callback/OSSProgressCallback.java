// Stand-in for com.alibaba.sdk.android.oss.callback.OSSProgressCallback (Aliyun OSS Android SDK, not
// served here): bytes sent so far of the total, called on the worker thread.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
