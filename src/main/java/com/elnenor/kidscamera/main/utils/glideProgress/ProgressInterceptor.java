/*
 * Reports download progress per url. The interceptor wraps each response body so that every read
 * adds to a byte count. When a listener is registered for the request's url, each new whole
 * percentage is posted to the main thread. Listeners live in a static map shared by all threads,
 * which is why each access locks it.
 */
package com.elnenor.kidscamera.main.utils.glideProgress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 图片下载进度拦截器：Glide 的网络请求经过这里，登记过监听的 url 在下载时收到 0-100 的进度（主线程）。
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * One listener per url string; adding another for the same url replaces the earlier one.
     */
    static final Map<String, ProgressListener> LISTENER_MAP = new HashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        synchronized (LISTENER_MAP) {
            LISTENER_MAP.put(url, listener);
        }
    }

    public static void removeListener(String url) {
        synchronized (LISTENER_MAP) {
            LISTENER_MAP.remove(url);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The lookup key; a listener must be added under exactly this string form of the url.
        String url = request.url().toString();
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final String mUrl;
        private final ResponseBody mBody;
        private BufferedSource mSource;

        ProgressResponseBody(String url, ResponseBody body) {
            mUrl = url;
            mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once, so repeated source calls keep one running count.
            if (mSource == null) {
                mSource = Okio.buffer(new ProgressSource(mBody.source()));
            }
            return mSource;
        }

        private class ProgressSource extends ForwardingSource {
            private long mRead;
            private int mLastProgress = -1;

            ProgressSource(Source source) {
                super(source);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                long total = contentLength();
                if (read == -1) {
                    // At end of stream the count jumps to the full length, so the last report is
                    // 100.
                    mRead = total;
                } else {
                    mRead += read;
                }
                final ProgressListener listener;
                synchronized (LISTENER_MAP) {
                    listener = LISTENER_MAP.get(mUrl);
                }
                // An unknown length, reported as -1, gives no progress at all.
                if (listener != null && total > 0) {
                    // Multiplying before dividing keeps the long math exact: 512 of 2048 bytes
                    // gives 25.
                    final int progress = (int) (100 * mRead / total);
                    // Reads that leave the percentage unchanged post nothing.
                    if (progress != mLastProgress) {
                        mLastProgress = progress;
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                }
                return read;
            }
        }
    }
}
