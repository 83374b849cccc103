/*
 * Image view that can paint a flat maskColor over its picture, and that holds two Glide
 * transformations. MaskTransformation crops a picture to the target size and keeps it only where a
 * mask bitmap is opaque. BlurCropTransform crops and then blurs through the enclosing view's
 * blurBitmap. Both are inner classes, so each needs a MaskImageView instance to be created.
 */
package flc.ast.make;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import galrirex.yi.wallpaper.R;

@SuppressLint("AppCompatCustomView")
public class MaskImageView extends ImageView {

    public Context context;
    public int maskColor = Color.parseColor("#81FFFFFF");
    /**
     * When true, onDraw paints maskColor over the whole view after the image.
     */
    public boolean showMask = false;
    public Bitmap mask;

    public MaskImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mask = BitmapFactory.decodeResource(getResources(), R.drawable.virtual_mask);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showMask) {
            canvas.drawColor(maskColor);
        }
    }

    // scales the bitmap down and blurs it with RenderScript, then releases the RenderScript objects
    public Bitmap blurBitmap(Context context, Bitmap bitmap, int width, int height) {
        // The output has the scaled size, not the source size, and width and height must be
        // positive for createScaledBitmap.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation outAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(25.0F);
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        outAllocation.copyTo(outputBitmap);
        inAllocation.destroy();
        outAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

    /**
     * Keeps the picture, cropped to fill, only where the mask (scaled to the picture) is opaque.
     */
    public class MaskTransformation extends BitmapTransformation {

        public Bitmap maskBitmap;

        public MaskTransformation(Bitmap maskBitmap) {
            this.maskBitmap = maskBitmap;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap picture = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            // ARGB_8888 gives the result an alpha channel for DST_IN to write into.
            Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(picture, 0, 0, null);
            Paint paint = new Paint();
            // DST_IN keeps the picture already drawn and multiplies its alpha by the mask's alpha,
            // so transparent mask pixels cut the picture away.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, null, new Rect(0, 0, outWidth, outHeight), paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key changes with the mask's generation id, so a different or modified mask is
            // not served from another mask's cached result.
            messageDigest.update(("MaskTransformation" + maskBitmap.getGenerationId()).getBytes());
        }
    }

    public class BlurCropTransform extends CenterCrop {

        public Context context;

        public BlurCropTransform(Context context) {
            this.context = context;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap crop = super.transform(pool, toTransform, outWidth, outHeight);
            // The blur runs on a fifth of the crop in each direction, truncated: a 1080 by 1920
            // target gives 216 by 384, which is also the size returned. A target under 5 px on a
            // side gives a zero size, which createScaledBitmap rejects.
            return blurBitmap(context, crop, (int) (outWidth * 0.2), (int) (outHeight * 0.2));
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
