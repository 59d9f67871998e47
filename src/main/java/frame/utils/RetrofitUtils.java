/*
 * Builds a Retrofit instance for a base URL, on an OkHttp client that logs full request and
 * response bodies and URL-decodes each request URL before sending it. Application interceptors run
 * in the order they are added, and the logging interceptor is added first, so it records the
 * request before decoding. The built client and the base URL are then passed to RetrofitHelper to
 * create the Retrofit.
 */
package frame.utils;

import com.elnenor.frame.net.RetrofitHelper;
import com.elnenor.frame.util.PLog;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitUtils {


    public static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 请求前将URL解码
        Interceptor buildurl = chain -> {
            HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
            HttpUrl httpUrl = urlBuilder.build();
            // Turns percent-escapes back into characters, for example %2C becomes a comma, before
            // the request builder parses the URL again.
            String url = URLDecoder.decode(httpUrl.url().toString(), "UTF-8");
            Request.Builder requestbuilder = chain.request().newBuilder().url(url);
            Request build = requestbuilder.build();
            return chain.proceed(build);
        };
        HttpLoggingInterceptor.Logger logger = message -> PLog.i("RetrofitLog", "retrofitBack = " + message);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger);

        builder.addInterceptor(httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(buildurl)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        return RetrofitHelper.createRetrofit(baseUrl, okHttpClient);
    }

}
