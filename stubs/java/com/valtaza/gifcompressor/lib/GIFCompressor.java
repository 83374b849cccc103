package com.valtaza.gifcompressor.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement for the GIF to video compressor: reads the GIF source (failing when it is no GIF or
 * can't be read), decodes its frames with Glide's GIF decoder and encodes them with jcodec into an
 * H.264 MP4 at the output path, at the GIF's mean frame rate. Progress (per frame), completion and
 * failure are reported on the main thread.
 */
public class GIFCompressor {

    private final String mOutput;
    private Context mContext;
    private Uri mSource;
    private GIFListener mListener;

    private GIFCompressor(String output) {
        mOutput = output;
    }

    public static GIFCompressor into(String outputPath) {
        return new GIFCompressor(outputPath);
    }

    public GIFCompressor addDataSource(Context context, Uri source) {
        mContext = context.getApplicationContext();
        mSource = source;
        return this;
    }

    public GIFCompressor setListener(GIFListener listener) {
        mListener = listener;
        return this;
    }

    public void compress() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = mContext.getContentResolver().openInputStream(mSource)) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    data.write(buf, 0, n);
                }
                byte[] gif = data.toByteArray();
                if (gif.length < 6 || !new String(gif, 0, 4, "US-ASCII").equals("GIF8")) {
                    throw new IOException("not a GIF: " + mSource);
                }
                StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
                decoder.read(gif);
                int count = decoder.getFrameCount();
                int duration = 0;
                for (int i = 0; i < count; i++) {
                    duration += decoder.getDelay(i);
                }
                SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(new File(mOutput),
                        Math.max(1, Math.round(count * 1000f / Math.max(1, duration))));
                int w = decoder.getWidth();
                int h = decoder.getHeight();
                int[] pixels = new int[w * h];
                for (int i = 0; i < count; i++) {
                    decoder.advance();
                    decoder.getNextFrame().getPixels(pixels, 0, w, 0, 0, w, h);
                    // 4:2:0 video needs an even width and height: an odd last column or row is left out
                    Picture picture = Picture.create(w & ~1, h & ~1, ColorSpace.RGB);
                    byte[] rgb = picture.getPlaneData(0);
                    int o = 0;
                    for (int y = 0; y < picture.getHeight(); y++) {
                        for (int x = 0; x < picture.getWidth(); x++) {
                            int c = pixels[y * w + x];
                            rgb[o++] = (byte) ((c >> 16 & 0xff) - 128);
                            rgb[o++] = (byte) ((c >> 8 & 0xff) - 128);
                            rgb[o++] = (byte) ((c & 0xff) - 128);
                        }
                    }
                    encoder.encodeNativeFrame(picture);
                    double progress = (i + 1.0) / count;
                    main.post(() -> mListener.onGIFCompressionProgress(progress));
                }
                encoder.finish();
                main.post(mListener::onGIFCompressionCompleted);
            } catch (Exception e) {
                main.post(() -> mListener.onGIFCompressionFailed(e));
            }
        }).start();
    }
}
