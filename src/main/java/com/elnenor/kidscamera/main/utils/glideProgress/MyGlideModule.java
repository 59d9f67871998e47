/*
 * Glide module that makes Glide fetch GlideUrl images through an OkHttp client carrying a
 * ProgressInterceptor, so every such download passes through that interceptor. applyOptions leaves
 * the builder unchanged; registerComponents builds the client and registers the loader factory
 * that replaces Glide's default URL loading.
 */
package com.elnenor.kidscamera.main.utils.glideProgress;

import android.content.Context;

import com.elnenor.frame.util.PLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MyGlideModule implements GlideModule {
    private static final String TAG = "MyGlideModule";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        PLog.d(TAG,"registerComponents: 111111111111111111");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //下载进度监听的拦截器
        builder.addInterceptor(new ProgressInterceptor());
        OkHttpClient okHttpClient = builder.build();
        //注册替换Glide的请求
        glide.register(GlideUrl.class, InputStream.class, new OkHttpGlideUrlLoader.Factory(okHttpClient));
    }
}
