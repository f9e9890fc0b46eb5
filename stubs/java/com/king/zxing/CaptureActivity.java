// Stand-in for com.king.zxing.CaptureActivity (ZXingLite 1.x, not served here). The screen opens with
// getLayoutId() and finds its views by name (surfaceView, viewfinderView, ivTorch); a decoded text goes
// through CaptureHelper to onResultCallback. The camera and its decoding are a device and are not rebuilt
// here: a result reaches the screen through getCaptureHelper().onResult(Result).
package com.king.zxing;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {
    // Intents.Scan.RESULT: the extra that carries the scanned text back to the caller.
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper mCaptureHelper;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        SurfaceView surfaceView = findViewById(viewId("surfaceView"));
        ViewfinderView viewfinderView = findViewById(viewId("viewfinderView"));
        View ivTorch = findViewById(viewId("ivTorch"));
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
    }

    private int viewId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    // Returning true means the screen handles the result itself; false lets it finish with the result.
    public boolean onResultCallback(String result) {
        return false;
    }
}
