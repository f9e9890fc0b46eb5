/*
 * Receives the OSS result for one photo upload and carries what either outcome needs: the
 * activity, the map key, the object name, the target view, the scaled bitmap, the progress dialog
 * and the start time. Success records the public URL under the key in the activity's
 * uploadedImageUrls, queues the bitmap onto the view and logs the elapsed seconds. Failure
 * dismisses the dialog, schedules an error toast and logs the exception details.
 */
package km.tech.courier.view;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final EnterApplyActivity activity;
    public final String key;
    public final String objectName;
    public final ImageView view;
    public final Bitmap bitmap;
    public final ProgressDialog dialog;
    /**
     * Millisecond time taken before the file checks in uploadImage, so the logged cost covers
     * scaling, compressing and transfer.
     */
    public final long startTime;

    public UploadCallback(EnterApplyActivity activity, String key, String objectName, ImageView view, Bitmap bitmap, ProgressDialog progressDialog, long startTime) {
        this.activity = activity;
        this.key = key;
        this.objectName = objectName;
        this.view = view;
        this.bitmap = bitmap;
        this.dialog = progressDialog;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        dialog.dismiss();
        // Posted through the activity's main-thread handler, 500 ms later, so the toast is shown
        // on the UI thread.
        activity.handler.postDelayed(new ShowUploadErrorRunnable(this), 500);

        // A client exception only prints its stack trace.
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
            String errorString = clientException.toString();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
            String errorString = serviceException.toString();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.d("PutObject", "UploadSuccess");
        // A failed upload leaves the key absent or still holding the prefilled URL, so
        // btnConfirm's check counts only successful uploads.
        activity.uploadedImageUrls.put(key, "https://s.delivery-app.example/" + objectName);
        // view.post queues the bitmap update on the view's UI thread.
        view.post(new ShowImageRunnable(this));
        dialog.dismiss();
        // Elapsed seconds: a start 2500 ms before now logs 2.5.
        OSSLog.logDebug("upload cost: " + ((System.currentTimeMillis() - startTime) / 1000f));
    }

}
