/*
 * Puts an UploadCallback's bitmap into its image view; UploadCallback posts it to that view so it
 * runs on the UI thread.
 */
package km.tech.courier.view;

public class ShowImageRunnable implements Runnable {
    public final UploadCallback uploadCallback;

    public ShowImageRunnable(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        uploadCallback.view.setImageBitmap(uploadCallback.bitmap);

    }
}
