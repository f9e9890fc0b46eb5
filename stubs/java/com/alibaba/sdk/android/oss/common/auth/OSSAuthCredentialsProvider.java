// Stand-in for com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider (Aliyun OSS Android
// SDK, not served here): credentials fetched from an STS auth server. Neither that server nor the OSS
// service is rebuilt, and the local folder that stands in for OSS needs no credentials, so nothing is
// fetched.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider implements OSSCredentialProvider {

    public OSSAuthCredentialsProvider(String authServerUrl) {
    }
}
