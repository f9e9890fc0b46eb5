// Stand-in for com.king.zxing.ViewfinderView (ZXingLite 1.x, not served here): the scan frame drawn over
// the camera preview. The camera is not rebuilt here, so it is a plain View that layouts can hold.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
