package com.elnenor.frame.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit instances of the network helpers. Replies declared as String come back as the
 * body's text; every other reply type is read with Gson. Callbacks run on the main thread (the
 * services' callbacks touch views), named here rather than left to Retrofit's guess of the platform.
 */
public class RetrofitHelper
{
	public static Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient)
	{
		// Retrofit asks converter factories in order. Gson accepts any type, so the String factory
		// must be added first or it would never be reached.
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(okHttpClient)
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.addConverterFactory(new StringConverterFactory())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	/**
	 * Reads a String reply as the body's text (the services parse those themselves).
	 */
	private static final class StringConverterFactory extends Converter.Factory
	{
		@Override
		public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
		{
			// Returning null makes Retrofit ask the next factory, which is Gson.
			if (type != String.class)
			{
				return null;
			}
			return new Converter<ResponseBody, String>()
			{
				@Override
				public String convert(ResponseBody value) throws IOException
				{
					try
					{
						return value.string();
					}
					finally
					{
						// The body is closed even when reading it fails.
						value.close();
					}
				}
			};
		}
	}
}
