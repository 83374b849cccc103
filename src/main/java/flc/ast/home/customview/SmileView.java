/*
 * Draws a stroked arc in the tab_smile colour inside a fixed 30dp square. The constructor prepares
 * a paint whose stroke width is scaled by screen density. onDraw traces the arc, and onMeasure
 * ignores the parent's size limits.
 */
package flc.ast.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import stark.common.basic.utils.DensityUtil;

import galrirex.yi.wallpaper.R;

public class SmileView extends View {
    public Paint paint;
    public float density;

    public SmileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = DensityUtil.getDensity(context);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.tab_smile));
        paint.setStrokeWidth(3 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("TAG", "onDraw: ");
        Path path = new Path();
        // The oval spans x 0–30dp and y −20–10dp, centred 5dp above the top edge. Sweeping 100°
        // from 40° runs from about (26.5, 4.6) dp down through (15, 10) to (3.5, 4.6), a curve
        // that bends downward.
        path.addArc(new RectF(0, -20 * density, 30 * density, 10 * density), 40, 100);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the view is always square, e.g. 90×90 pixels at
        // density 3.
        setMeasuredDimension((int) (30 * density),(int) (30 * density));
    }
}
