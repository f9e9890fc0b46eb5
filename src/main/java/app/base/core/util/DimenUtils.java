/*
 * Converts density-independent pixels to whole pixels for the current screen.
 */
package app.base.core.util;

import android.content.Context;

public class DimenUtils {
    /**
     * Rounds to the nearest pixel: 150 dp at density 2.0 gives 300.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
