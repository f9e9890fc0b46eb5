// Stand-in for com.alibaba.sdk.android.oss.model.OSSRequest (Aliyun OSS Android SDK, not served here):
// what every request carries; here, whether the upload is checked with CRC64.
package com.alibaba.sdk.android.oss.model;

public abstract class OSSRequest {

    public enum CRC64Config {
        NULL, YES, NO
    }

    private CRC64Config crc64 = CRC64Config.NULL;

    public CRC64Config getCRC64() {
        return crc64;
    }

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
