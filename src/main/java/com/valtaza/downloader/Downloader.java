/*
 * Task collects the URL, the file name and the public flag through chained setters. start assigns
 * an id, posts onStart and runs the download on a shared cached thread pool. run fetches the URL
 * with OkHttp, streams the body into files/download, and reports progress, failure or the final
 * Uri by posting to the main-looper Handler. Because every callback goes through that one handler,
 * they arrive on the main thread in the order they were posted. With saveToPublic the private file
 * is copied out by FileP2pUtil and then deleted, and the Uri reported is the public copy.
 */
package com.valtaza.downloader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.utils.FileP2pUtil;

/**
 * Downloads a URL off the main thread into the app's private download folder, or into the
 * gallery with saveToPublic; the callbacks run on the main thread.
 */
public class Downloader {

    public interface ICallback {
        void onStart(int id);

        void onProgress(long fileSize, long downloadedSize, int percent);

        void onComplete(@NonNull Uri filePath);

        void onFail(FailCause cause);
    }

    /**
     * A cached pool starts a new thread whenever none is idle, so several tasks can download at
     * once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Ids are shared by all tasks; the first start gets 1 and each later start gets the next
     * number.
     */
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Task newTask(Activity activity) {
        return new Task(activity);
    }

    public static class Task {
        private final Context mContext;
        private String mUrl;
        private boolean mSaveToPublic;
        private String mFileName;

        Task(Activity activity) {
            // Only the application context is kept, so a running download holds no reference to
            // the activity.
            mContext = activity.getApplicationContext();
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            mSaveToPublic = saveToPublic;
            return this;
        }

        /** The name to save under; without it, the URL's own name. */
        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int id = IDS.incrementAndGet();
            // onStart is posted before the work is submitted, so it reaches the callback ahead of
            // any progress or result that run posts.
            MAIN.post(() -> callback.onStart(id));
            EXECUTOR.execute(() -> run(callback));
        }

        private void run(ICallback callback) {
            String name = mFileName != null ? mFileName : Uri.parse(mUrl).getLastPathSegment();
            File dir = new File(mContext.getFilesDir(), "download");
            File file = new File(dir, name);
            OkHttpClient client = BaseApi.withOrigin(new OkHttpClient());
            try (Response response = client.newCall(new Request.Builder().url(mUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status ends the task with, for example, "404 Not Found" and writes
                    // no file.
                    fail(callback, new FailCause(FailCause.Type.HTTP, response.code() + " " + response.message()));
                    return;
                }
                // The folder is created only after a successful response.
                dir.mkdirs();
                // contentLength is -1 when the server gives no length; the percent then stays 0.
                long total = body.contentLength();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        long d = done;
                        // d is an effectively final copy for the lambda. One progress event is
                        // posted per chunk read. The percent is worked out in long, so large files
                        // don't overflow: 4096 done of 8192 gives 50.
                        MAIN.post(() -> callback.onProgress(total, d, total > 0 ? (int) (d * 100 / total) : 0));
                    }
                }
            } catch (IOException e) {
                // Any IOException, from the request or from the file streams, is reported as
                // NETWORK.
                fail(callback, new FailCause(FailCause.Type.NETWORK, String.valueOf(e.getMessage())));
                return;
            }
            Uri uri = Uri.fromFile(file);
            if (mSaveToPublic) {
                uri = FileP2pUtil.copyPrivateImgToPublic(mContext, file.getPath());
                // The private copy is deleted whether or not the copy to the gallery succeeded.
                file.delete();
                if (uri == null) {
                    fail(callback, new FailCause(FailCause.Type.FILE, "cannot save " + name + " to the gallery"));
                    return;
                }
            }
            Uri result = uri;
            MAIN.post(() -> callback.onComplete(result));
        }

        private static void fail(ICallback callback, FailCause cause) {
            MAIN.post(() -> callback.onFail(cause));
        }
    }
}
