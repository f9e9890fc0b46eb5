// Stand-in for com.alibaba.sdk.android.oss.common.utils.CRC64 (Aliyun OSS Android SDK, not served here):
// the CRC64 OSS checks uploads with, ECMA-182 polynomial in reflected form, initial value and final xor
// all ones (CRC-64/XZ; "123456789" gives 0x995DC9BBDF1939FA).
package com.alibaba.sdk.android.oss.common.utils;

import java.util.zip.Checksum;

public class CRC64 implements Checksum {
    private static final long POLY = 0xC96C5795D7870F42L;
    private static final long[] TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long crc = n;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ POLY : crc >>> 1;
            }
            TABLE[n] = crc;
        }
    }

    private long value;

    @Override
    public void update(int b) {
        update(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        long crc = ~value;
        for (int i = off; i < off + len; i++) {
            crc = TABLE[(int) ((crc ^ b[i]) & 0xff)] ^ (crc >>> 8);
        }
        value = ~crc;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public void reset() {
        value = 0;
    }
}
