/*
 * Camera-based scanner built on the library's CaptureActivity. Each decoded result is shown as a
 * toast and then passed to the base class's handling. Beep and vibration on a successful scan are
 * turned on once the base class has finished creating the screen.
 */
package km.tech.courier.view;

import android.os.Bundle;
import android.widget.Toast;

import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureHelper;

import app.util.AppUtils;

import km.tech.life.delivery.R;

/**
 * The layout comes from getLayoutId(). Every scan result is also shown as a toast.
 */
public class QRCodeScanActivity extends CaptureActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_r_code_scan;
    }

    @Override
    public boolean onResultCallback(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // Returning the base result keeps the library's decision on how the scan is consumed.
        return super.onResultCallback(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);

        CaptureHelper helper = getCaptureHelper();
        helper.playBeep(true);
        helper.vibrate(true);
    }


}
