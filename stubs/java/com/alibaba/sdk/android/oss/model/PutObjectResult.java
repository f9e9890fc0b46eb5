// Stand-in for com.alibaba.sdk.android.oss.model.PutObjectResult (Aliyun OSS Android SDK, not served
// here): the CRC64 of the bytes sent (client) and of the object as stored (server).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final Long clientCRC;
    private final Long serverCRC;

    public PutObjectResult(Long clientCRC, Long serverCRC) {
        this.clientCRC = clientCRC;
        this.serverCRC = serverCRC;
    }

    public Long getClientCRC() {
        return clientCRC;
    }

    public Long getServerCRC() {
        return serverCRC;
    }
}
