/*
 * Shows the upload-failed toast with the activity's context; UploadCallback posts it through the
 * activity's main-thread handler half a second after a failure.
 */
package km.tech.courier.view;

import android.widget.Toast;

public class ShowUploadErrorRunnable implements Runnable {
    public final UploadCallback uploadCallback;

    public ShowUploadErrorRunnable(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        Toast.makeText(uploadCallback.activity.getContext(), "上传失败，请检查网络并重试！", Toast.LENGTH_SHORT).show();
    }
}
