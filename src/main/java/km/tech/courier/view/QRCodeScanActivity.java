package km.tech.courier.view;

import android.os.Bundle;
import android.widget.Toast;

import e.e.a.h_2;
import e.e.a.j_2;

import app.util.AppUtils;

import km.tech.life.delivery.R;

/**
 * The layout comes from M(). Every scan result is also shown as a toast.
 */
public class QRCodeScanActivity extends h_2 {

    @Override
    public int M() {
        return R.layout.activity_q_r_code_scan;
    }

    @Override
    public boolean l(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // The return value still comes from the superclass, so the toast does not change the scan
        // flow.
        return super.l(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);

        j_2 helper = K();
        helper.q(true);
        helper.t(true);
    }


}
