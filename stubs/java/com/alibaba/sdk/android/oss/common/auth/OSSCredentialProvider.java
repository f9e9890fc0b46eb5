// Stand-in for com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider (Aliyun OSS Android SDK, not
// served here): the type of the credentials source OSSClient takes.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
