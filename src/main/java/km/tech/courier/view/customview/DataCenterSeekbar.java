/*
 * Draws a flat bar: a grey track across the full width and a coloured segment over the first
 * fraction of it. The constructor gives both paints a 20dp stroke, and setColorAndProgress changes
 * the colour and fraction and then redraws.
 */
package km.tech.courier.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import km.tech.life.delivery.R;

public class DataCenterSeekbar extends View {
    //进度
    public float progress = 0.618f;
    public Paint trackPaint;
    public Paint progressPaint;
    /**
     * Pixels per dp, set in the constructor and used for the stroke widths: at density 2 the
     * stroke is 40px.
     */
    public float density = 0;


    public DataCenterSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        this.density = this.getResources().getDisplayMetrics().density;
        trackPaint = new Paint();
        trackPaint.setColor(this.getResources().getColor(R.color.grey_e));
        progressPaint = new Paint();
        progressPaint.setColor(Color.RED);
        trackPaint.setStrokeWidth(20*density);
        progressPaint.setStrokeWidth(20*density);
    }


    /**
     * Progress is a fraction of the width: 0.5 on a 400px view fills 200px. invalidate schedules
     * onDraw.
     */
    public void setColorAndProgress(int color,float progress){
        this.progressPaint.setColor(color);
        this.progress = progress;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both lines run along y=0 with the stroke centred on it, so half the thickness lies above
        // the top edge; the coloured line is drawn second so it sits over the track.
        canvas.drawLine(0, 0, this.getWidth(), 0, trackPaint);
        canvas.drawLine(0, 0, this.getWidth()*progress, 0, progressPaint);
    }
}
