/*
 * Click listener fixed to one position at construction. Each click passes that stored position and
 * the clicked view to the handler, so a single handler can serve many rows.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickHandler handler;
    public final int position;

    public PositionClickListener(PositionClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onPositionClick(position, v);
    }

    public interface PositionClickHandler {
        void onPositionClick(int position, View view);
    }
}
