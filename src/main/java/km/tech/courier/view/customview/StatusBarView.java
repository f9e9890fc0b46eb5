/*
 * A blank view whose measured height equals the system status bar height, read once from the
 * platform's status_bar_height dimension.
 */
package km.tech.courier.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public int statusBarHeight = 0;

	public StatusBarView(Context context,AttributeSet attrs) {
		super(context,attrs);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the dimension was not found, which leaves the height at 0.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec , heightMeasureSpec);
        // The height is replaced with the stored pixel size whatever the parent's height spec
        // says.
        setMeasuredDimension(widthMeasureSpec , statusBarHeight);
    }

}
