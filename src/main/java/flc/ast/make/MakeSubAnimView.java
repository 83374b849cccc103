/*
 * Draws the second corner sector with a close icon and, once it is shown, two buttons, animated by
 * self-reposting Runnables like the add view. Its quarter disc has radius size/2 around the view's
 * bottom-right corner and grows counter-clockwise from the top as sweepAngle rises. showAnim grows
 * the sector and pulls the close icon out of the corner; hideAnim reverses both.
 * SubAnimStatusCallback reports the end of each animation, and BtnClickCallback receives 0 or 1
 * for the button tapped. subVisible decides whether the buttons are drawn and hit-tested, and
 * clickable decides whether the view takes gestures at all.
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

public class MakeSubAnimView extends View {

    public Paint paint, buttonPaint;
    public float density;
    public float plusX, btn1X, btn2X;
    public float size;
    public Bitmap plusBitmap, btn1Bitmap, btn2Bitmap;
    /**
     * Starts at 0, so the sector is hidden until showAnim runs.
     */
    public int sweepAngle = 0;

    public SubAnimStatusCallback animStatusCallback;
    public BtnClickCallback btnClickCallback;
    public boolean subVisible;
    /**
     * False until the host changes it, so from the start the view declines gestures and they reach
     * the views beneath.
     */
    public boolean clickable = false;

    public interface SubAnimStatusCallback {
        void onHideEnd();

        void onShowEnd();
    }

    public interface BtnClickCallback {
        void onBtnClick(int position);
    }

    /**
     * Runs from sweepAngle down to 0, as many steps as showAnim took, moving the close icon
     * size/180 per step toward the bottom-right, then reports onHideEnd.
     */
    public Runnable hideAnim = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle > 0) {
                sweepAngle = sweepAngle - 3;
                plusX = plusX + size / 6 / 30;
                invalidate();
                postDelayed(this, 20);
            } else {
                if (null != animStatusCallback) {
                    animStatusCallback.onHideEnd();
                }
            }
        }
    };

    /**
     * Steps from 0 up to 93: 31 steps of 3 degrees every 20 ms, each moving the close icon
     * size/180 toward the top-left. With density 3, size is 1200 px and the icon travels about 207
     * px. With a callback set, it then reports onShowEnd and turns the buttons on.
     */
    public Runnable showAnim = new Runnable() {
        @Override
        public void run() {
            if (sweepAngle <= 90) {
                sweepAngle = sweepAngle + 3;
                plusX = plusX - size / 6 / 30;
                invalidate();
                postDelayed(this, 20);
            } else {
                if (null != animStatusCallback) {
                    animStatusCallback.onShowEnd();
                    subVisible = true;
                    invalidate();
                }
            }
        }
    };

    public MakeSubAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        buttonPaint = new Paint();
        paint.setAntiAlias(true);
        buttonPaint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.sub_bg));
        density = getResources().getDisplayMetrics().density;
        // 400 dp in pixels, used for both measured sides.
        size = density * 400;
        plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aajianhao);
        Matrix matrix = new Matrix();
        matrix.setScale(0.8f, 0.8f);
        plusBitmap = Bitmap.createBitmap(plusBitmap, 0, 0, plusBitmap.getWidth(), plusBitmap.getHeight(), matrix, true);
        // Places the close icon near the bottom-right corner: size minus an eighth of the icon
        // width, with that eighth truncated by integer division.
        plusX = size * 3 / 4 - plusBitmap.getWidth() / 8 + size / 4;

        btn1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.make_btn1);
        btn1Bitmap = Bitmap.createBitmap(btn1Bitmap, 0, 0, btn1Bitmap.getWidth(), btn1Bitmap.getHeight(), matrix, true);

        btn2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.make_btn2);
        btn2Bitmap = Bitmap.createBitmap(btn2Bitmap, 0, 0, btn2Bitmap.getWidth(), btn2Bitmap.getHeight(), matrix, true);

        // btn1X and btn2X act as x and y for both buttons, swapped between them, so the two
        // buttons sit mirrored across the diagonal. With size 1200 and a 100 px wide first button,
        // btn1X is 600 + 75 + 25 = 700 and btn2X is 600 + 225 + 75 = 900.
        btn1X = size / 2 + (size / 2) / 8 + btn1Bitmap.getWidth() / 4;
        btn2X = size / 2 + (size * 3 / 2) / 8 + btn1Bitmap.getWidth() * 3 / 4;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A negative sweep draws counter-clockwise from the top, so the sector opens toward the
        // left.
        canvas.drawArc(size / 2, size / 2, size / 2 + size, size / 2 + size, 270, -sweepAngle, true, paint);
        canvas.drawBitmap(plusBitmap, plusX, plusX, buttonPaint);


        if (subVisible) {
            // Button 1 is drawn at (btn1X, btn2X) and button 2 at (btn2X, btn1X).
            canvas.drawBitmap(btn1Bitmap, btn1X, btn2X, buttonPaint);
            canvas.drawBitmap(btn2Bitmap, btn2X, btn1X, buttonPaint);
        }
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
            // A tap on the close icon hides the buttons at once and then starts the hide
            // animation. The buttons take taps only while they are drawn.
            if (x > plusX - plusBitmap.getWidth() / 8 && x < plusX + plusBitmap.getWidth() * 7 / 8 && y > plusX - plusBitmap.getWidth() / 8 && y < plusX + plusBitmap.getWidth() * 7 / 8) {
                subVisible = false;
                post(hideAnim);
            } else if (subVisible && x > btn1X - btn1Bitmap.getWidth() / 4 && x < btn1X + btn1Bitmap.getWidth() * 3 / 4 && y > btn2X - btn1Bitmap.getWidth() / 4 && y < btn2X + btn1Bitmap.getWidth() * 3 / 4) {
                if (null != btnClickCallback) {
                    btnClickCallback.onBtnClick(0);
                }
            } else if (subVisible && x > btn2X - btn1Bitmap.getWidth() / 4 && x < btn2X + btn1Bitmap.getWidth() * 3 / 4 && y > btn1X - btn1Bitmap.getWidth() / 4 && y < btn1X + btn1Bitmap.getWidth() * 3 / 4) {
                if (null != btnClickCallback) {
                    btnClickCallback.onBtnClick(1);
                }
            }
        }
        // When clickable is false the down event is declined and the up event never arrives, so
        // none of the tests above run.
        return clickable;
    }

    public void setAnimStatusCallback(SubAnimStatusCallback animStatusCallback) {
        this.animStatusCallback = animStatusCallback;
    }

    public void setBtnClickCallback(BtnClickCallback btnClickCallback) {
        this.btnClickCallback = btnClickCallback;
    }
}
