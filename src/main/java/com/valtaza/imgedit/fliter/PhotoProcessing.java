/*
 * applyFilter copies every pixel into one int array and changes its red, green and blue by the
 * chosen filter. Each channel is clamped to 0..255, alpha is kept, and the array is written back
 * into the same bitmap. Any number outside 1..6 leaves the colours unchanged, although the pixels
 * are still read and written back.
 */
package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colour filters worked on the pixels of a mutable bitmap, numbered as the entries of
 * R.array.filters after the first ("none"): 1 black and white, 2 old photo, 3 negative, 4 warm,
 * 5 cold, 6 bright.
 */
public class PhotoProcessing {

    public static void applyFilter(Bitmap bitmap, int filter) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel; a 1000x1000 bitmap needs a 4 MB array.
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int a = Color.alpha(px[i]);
            int r = Color.red(px[i]);
            int g = Color.green(px[i]);
            int b = Color.blue(px[i]);
            // Weighted luma in integer thousandths: pure red (255,0,0) gives 76.
            int gray = (r * 299 + g * 587 + b * 114) / 1000;
            switch (filter) {
                case 1:
                    r = g = b = gray;
                    break;
                case 2:
                    // sr and sg hold the new red and green so that b is still computed from the
                    // original red and green. White gives sr = 344, which is clamped to 255.
                    int sr = (int) (0.393 * r + 0.769 * g + 0.189 * b);
                    int sg = (int) (0.349 * r + 0.686 * g + 0.168 * b);
                    b = (int) (0.272 * r + 0.534 * g + 0.131 * b);
                    r = sr;
                    g = sg;
                    break;
                case 3:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case 4:
                    // These shifts can leave the range, e.g. red 230 + 40 = 270, and clamp brings
                    // the result back to 255.
                    r += 40;
                    b -= 40;
                    break;
                case 5:
                    r -= 40;
                    b += 40;
                    break;
                case 6:
                    r += 50;
                    g += 50;
                    b += 50;
                    break;
                default:
                    break;
            }
            px[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
