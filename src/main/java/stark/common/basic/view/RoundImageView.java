/*
 * Draws an image view whose content is clipped to a rounded rectangle covering the whole view,
 * using a 10dp corner radius converted to pixels once, when the view is constructed.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with round corners of 10dp.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final float mRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on every draw, so the clip follows the current width and
        // height.
        mPath.reset();
        mPath.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CW);
        // The clip is set before the image draws, so every corner of the picture is cut.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
