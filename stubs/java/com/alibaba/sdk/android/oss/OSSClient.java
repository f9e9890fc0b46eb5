// Stand-in for com.alibaba.sdk.android.oss.OSSClient (Aliyun OSS Android SDK, not served here). The OSS
// service is not reachable here: a local folder stands in for it, system property courier.oss.dir
// (default <java.io.tmpdir>/courier-oss), and an object is stored as <folder>/<bucket>/<key>.
// asyncPutObject uploads on a worker thread (at most maxConcurrentRequest at a time), reports progress,
// computes the CRC64 of what it sends and of what was stored (checked when the request asks for CRC64),
// retries I/O failures maxErrorRetry times, and reports to the callback on the worker thread: onSuccess,
// or onFailure with a ClientException (invalid bucket name or key, no data, a failed write, a CRC64
// mismatch).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.CRC64;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final int PART = 8 * 1024;

    private final ClientConfiguration conf;
    private final ExecutorService executor;

    // The endpoint and the credentials are those of the OSS service, which the local folder does not need.
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.conf = conf;
        this.executor = Executors.newFixedThreadPool(conf.getMaxConcurrentRequest(), runnable -> {
            Thread thread = new Thread(runnable, "oss-async");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        return new OSSAsyncTask<>(executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                completedCallback.onSuccess(request, result);
                return result;
            } catch (ClientException e) {
                completedCallback.onFailure(request, e, null);
                return null;
            }
        }));
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        String bucket = request.getBucketName();
        String key = request.getObjectKey();
        if (bucket == null || !bucket.matches("[a-z0-9][a-z0-9-]{1,61}[a-z0-9]")) {
            throw new ClientException("The bucket name is invalid: " + bucket);
        }
        if (key == null || key.isEmpty() || key.startsWith("/") || key.startsWith("\\")) {
            throw new ClientException("The object key is invalid: " + key);
        }
        if (request.getUploadData() == null) {
            throw new ClientException("The content of the upload is null");
        }
        File folder = new File(System.getProperty("courier.oss.dir",
                new File(System.getProperty("java.io.tmpdir"), "courier-oss").getPath()));
        File target = new File(new File(folder, bucket), key);
        for (int attempt = 0; ; attempt++) {
            try {
                return write(request, target);
            } catch (IOException e) {
                if (attempt >= conf.getMaxErrorRetry()) {
                    throw new ClientException("Upload of " + bucket + "/" + key + " failed: " + e, e);
                }
            }
        }
    }

    private PutObjectResult write(PutObjectRequest request, File target) throws IOException, ClientException {
        byte[] data = request.getUploadData();
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        CRC64 clientCrc = new CRC64();
        try (OutputStream out = new FileOutputStream(target)) {
            for (int done = 0; done < data.length; ) {
                int length = Math.min(PART, data.length - done);
                out.write(data, done, length);
                clientCrc.update(data, done, length);
                done += length;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, done, data.length);
                }
            }
        }
        CRC64 serverCrc = new CRC64();
        byte[] buffer = new byte[PART];
        try (InputStream in = new FileInputStream(target)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                serverCrc.update(buffer, 0, n);
            }
        }
        if (request.getCRC64() == OSSRequest.CRC64Config.YES && clientCrc.getValue() != serverCrc.getValue()) {
            throw new ClientException("CRC64 of the stored object (" + Long.toUnsignedString(serverCrc.getValue())
                    + ") differs from the sent one (" + Long.toUnsignedString(clientCrc.getValue()) + ")");
        }
        return new PutObjectResult();
    }
}
