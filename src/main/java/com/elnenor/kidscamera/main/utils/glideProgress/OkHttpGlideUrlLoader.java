/*
 * Plugs OkHttp into Glide for url models. The Factory builds loaders that share one client, and
 * each request gets a new OkHttpFetcher. The fetcher runs a blocking call, hands Glide the body's
 * byte stream and closes it in cleanup, while cancel can stop the call from another thread.
 */
package com.elnenor.kidscamera.main.utils.glideProgress;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's url models with the given OkHttp client, so its interceptors (download progress)
 * see every image request.
 */
public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient mClient;

    public OkHttpGlideUrlLoader(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // Width and height are not used; the whole image is fetched.
        return new OkHttpFetcher(mClient, model);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient mClient;

        public Factory(OkHttpClient client) {
            mClient = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpGlideUrlLoader(mClient);
        }

        @Override
        public void teardown() {
        }
    }

    private static class OkHttpFetcher implements DataFetcher<InputStream> {
        private final OkHttpClient mClient;
        private final GlideUrl mUrl;
        /**
         * Volatile because cancel reads it from a thread other than the one blocked in loadData; a
         * cancel before the call is set does nothing.
         */
        private volatile Call mCall;
        private ResponseBody mBody;
        private InputStream mStream;

        OkHttpFetcher(OkHttpClient client, GlideUrl url) {
            mClient = client;
            mUrl = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            // Headers attached to the GlideUrl go with the request.
            Request.Builder builder = new Request.Builder().url(mUrl.toStringUrl());
            for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            mCall = mClient.newCall(builder.build());
            // execute blocks until the response headers arrive, so loadData must run off the main
            // thread.
            Response response = mCall.execute();
            mBody = response.body();
            // mBody is stored before this check, so cleanup still closes the body of a failed
            // response.
            if (!response.isSuccessful() || mBody == null) {
                throw new IOException("Request failed with code: " + response.code());
            }
            mStream = mBody.byteStream();
            return mStream;
        }

        @Override
        public void cleanup() {
            // A close failure on the stream is ignored so the body below is still closed.
            try {
                if (mStream != null) {
                    mStream.close();
                }
            } catch (IOException ignored) {
            }
            if (mBody != null) {
                mBody.close();
            }
        }

        @Override
        public String getId() {
            return mUrl.getCacheKey();
        }

        @Override
        public void cancel() {
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
