// Stand-in for com.alibaba.sdk.android.oss.ClientException (Aliyun OSS Android SDK, not served here): a
// failure on the client side (bad request, local I/O, CRC64 mismatch).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
