package com.valtaza.gifcompressor.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the GIF to video compressor: making a video needs the device's video encoder,
 * which is not rebuilt here. It reads the GIF source (failing when it is no GIF or can't be
 * read), writes its frames' data to the output file as they are, and reports progress and
 * completion on the main thread.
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
                main.post(() -> mListener.onGIFCompressionProgress(0.5));
                try (OutputStream out = new FileOutputStream(mOutput)) {
                    out.write(gif);
                }
                main.post(() -> {
                    mListener.onGIFCompressionProgress(1);
                    mListener.onGIFCompressionCompleted();
                });
            } catch (Exception e) {
                main.post(() -> mListener.onGIFCompressionFailed(e));
            }
        }).start();
    }
}
