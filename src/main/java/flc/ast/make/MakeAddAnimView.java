/*
 * Draws a pie-shaped corner sector with an icon, and animates it with Runnables that change
 * sweepAngle and iconX and re-post themselves on the view. The sector is a quarter of a circle of
 * radius size/2 centred on the view's bottom-right corner. Shrinking sweepAngle from 90 to below 0
 * closes it while the icon slides diagonally toward that corner. expandAnim and collapseAnim
 * report their end through AddAnimStatusCallback; the quick versions step every 15 ms and report
 * nothing. A tap on the icon starts the expand while plusBitmap is shown and calls
 * AddDeleteOnclickCallback otherwise.
 */
package flc.ast.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import galrirex.yi.wallpaper.R;

public class MakeAddAnimView extends View {

    public Paint paint;
    public float density;
    public float size;
    public float iconX;
    public Bitmap iconBitmap;
    public Bitmap plusBitmap;
    public Bitmap lineBitmap;

    /**
     * Sector angle in degrees: 90 at rest and -3 after a full expand, changing by 3 per step.
     */
    public int sweepAngle = 90;

    public AddAnimStatusCallback animStatusCallback;
    public AddDeleteOnclickCallback deleteOnclickCallback;
    /**
     * Returned from onTouchEvent. While it is false the view declines the down event, so Android
     * sends it no later events of that gesture and the tap falls through.
     */
    public boolean clickable = true;

    public Runnable expandAnim = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle >= 0) {
                sweepAngle = sweepAngle - 3;
                // Moves size/120 per step. With density 3, size is 801 px and a step is 6.675 px,
                // so the 31 steps from 90 to -3 move the icon about 207 px.
                iconX = iconX + size / 4 / 30;
                invalidate();
                postDelayed(this, 20);
            } else {
                if (null != animStatusCallback) {
                    animStatusCallback.onExpandEnd();
                }
            }
        }
    };

    /**
     * Steps back up to 90°, as many steps as expandAnim took, so the icon ends where it started.
     */
    public Runnable collapseAnim = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle < 90) {
                sweepAngle = sweepAngle + 3;
                iconX = iconX - size / 4 / 30;
                invalidate();
                postDelayed(this, 20);
            } else {
                if (null != animStatusCallback) {
                    animStatusCallback.onCollapseEnd();
                }
            }
        }
    };

    /**
     * Same steps as expandAnim but every 15 ms and with no end callback; a full run takes about
     * 465 ms.
     */
    public Runnable expandQuick = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle >= 0) {
                sweepAngle = sweepAngle - 3;
                iconX = iconX + size / 4 / 30;
                invalidate();
                postDelayed(this, 15);
            }
        }
    };

    /**
     * Reverse of expandQuick, likewise with no end callback.
     */
    public Runnable collapseQuick = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle < 90) {
                sweepAngle = sweepAngle + 3;
                iconX = iconX - size / 4 / 30;
                invalidate();
                postDelayed(this, 15);
            }
        }
    };

    public MakeAddAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.add_bg));
        density = getResources().getDisplayMetrics().density;
        // 267 dp in pixels; onMeasure makes the view size by size whatever the parent asks.
        size = density * 267;
        plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aajiahao);
        Matrix matrix = new Matrix();
        matrix.setScale(0.8f, 0.8f);
        // Scales the icon to 80 percent with filtering; the same matrix is reused for lineBitmap.
        plusBitmap = Bitmap.createBitmap(plusBitmap, 0, 0, plusBitmap.getWidth(), plusBitmap.getHeight(), matrix, true);

        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aaljt);
        lineBitmap = Bitmap.createBitmap(lineBitmap, 0, 0, lineBitmap.getWidth(), lineBitmap.getHeight(), matrix, true);

        iconBitmap = plusBitmap;
        // The width division is on integers: a 50 px icon gives 12, so iconX starts 12 px short of
        // three quarters of size.
        iconX = size * 3 / 4 - iconBitmap.getWidth() / 4;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(size / 2, size / 2, size / 2 + size, size / 2 + size, 180, sweepAngle, true, paint);
        // The icon's x and y are both iconX, which is why it moves along the diagonal.
        canvas.drawBitmap(iconBitmap, iconX, iconX, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(((int) size), ((int) size));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Hit square one icon width on a side, starting a quarter width above and left of the
            // drawn corner, tested against iconX on both axes.
            if (x > iconX - iconBitmap.getWidth() / 4 && x < iconX + iconBitmap.getWidth() * 3 / 4 && y > iconX - iconBitmap.getWidth() / 4 && y < iconX + iconBitmap.getWidth() * 3 / 4) {
                if (iconBitmap == plusBitmap) {
                    // A tap while it runs goes on with the same expand, not a second one.
                    removeCallbacks(expandAnim);
                    post(expandAnim);
                } else {
                    if (null != deleteOnclickCallback) {
                        deleteOnclickCallback.onDeleteClick();
                    }
                }
            }
        }
        return clickable;
    }

    public void setAnimStatusCallback(AddAnimStatusCallback animStatusCallback) {
        this.animStatusCallback = animStatusCallback;
    }

    public void setDeleteOnclickCallback(AddDeleteOnclickCallback deleteOnclickCallback) {
        this.deleteOnclickCallback = deleteOnclickCallback;
    }

    public interface AddAnimStatusCallback {
        void onExpandEnd();

        void onCollapseEnd();
    }

    public interface AddDeleteOnclickCallback {
        void onDeleteClick();
    }
}
