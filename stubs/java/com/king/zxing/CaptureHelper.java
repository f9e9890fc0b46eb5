// Stand-in for com.king.zxing.CaptureHelper (ZXingLite 1.x, not served here). Holds the capture screen's
// views and settings; a decoded result beeps and vibrates as set, then goes to the activity's
// onResultCallback, and unless that handles it the activity finishes with RESULT_OK and the text in the
// extra "SCAN_RESULT". The camera preview, decoding and torch are a device and are not rebuilt here.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.Result;

public class CaptureHelper {
    private static final long VIBRATE_DURATION = 200L;

    private final CaptureActivity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private boolean isPlayBeep;
    private boolean isVibrate;

    public CaptureHelper(CaptureActivity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.isPlayBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.isVibrate = vibrate;
        return this;
    }

    public void onResult(Result result) {
        String text = result.getText();
        if (isPlayBeep) {
            // ZXingLite plays its bundled beep sound through BeepManager; this stub sounds a
            // system tone instead.
            new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
                    .startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (isVibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
        }
        if (activity.onResultCallback(text)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CaptureActivity.KEY_RESULT, text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
