/*
 * Builds the app's Retrofit client. init takes the API base URL from EnvManager, builds a client
 * through createRetrofit and hands it to RetrofitHolder, which keeps only the first one.
 * createRetrofit sets up the interceptors, a persistent cookie jar seeded with the given cookie,
 * and 20-second timeouts. Responses decode through GsonConverterFactory with a shared Gson whose
 * SkipErrorTypeAdapterFactory turns bad values into null instead of failing the whole parse.
 */
package com.cybeto.common.net;

import android.app.Application;

import com.franmon.persistentcookiejar.PersistentCookieJar;
import com.franmon.persistentcookiejar.cache.SetCookieCache;
import com.franmon.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.github.simonpercic.oklog3.OkLogInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    /**
     * Registered as a factory, the skip-error wrapper applies to every type this Gson adapts,
     * including nested fields inside response models.
     */
    final static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapterFactory(new SkipErrorTypeAdapterFactory())
            .create();

    public static Retrofit createRetrofit(String uri, boolean isDebug, Application application, Cookie cookieJar) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (isDebug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Application interceptors run in the order added, so in debug builds the loggers see
            // the request before HeaderInterceptor adds fTag and the EG headers.
            clientBuilder.addInterceptor(loggingInterceptor);
            clientBuilder.addInterceptor(OkLogInterceptor.builder().build());
        }

        // Cookies are cached in memory and persisted through the given Application's
        // SharedPreferences, so they outlast the process.
        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(application));
        // The passed Cookie is handed to the jar before the client is built, so the first request
        // can already carry it.
        persistentCookieJar.addCookie(cookieJar);
        clientBuilder.cookieJar(persistentCookieJar);

        // Added before HeaderInterceptor, so ErrorLogInterceptor sees the final response after
        // headers have been applied downstream.
        clientBuilder.addInterceptor(new ErrorLogInterceptor());
        clientBuilder.addInterceptor(new HeaderInterceptor());
        // This lets OkHttp retry certain connection failures by itself, so a request may be sent
        // more than once.
        clientBuilder.retryOnConnectionFailure(true);

        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(uri);
        builder.client(clientBuilder.build());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create()); // RxJava2
        // Every response body goes through JsonResponseBodyConverter, so a body flagged as an
        // error by CommonResponse surfaces as an ApiException.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public static void init(boolean isDebug, Application application, Cookie cookieJar) {
        // The new client only takes effect if RetrofitHolder is still empty; a later init builds a
        // client that is then dropped.
        RetrofitHolder.initRetrofit(createRetrofit(EnvManager.getApiUrl(), isDebug, application, cookieJar));
    }



    /**
     * 通用的Response解析，忽略错误的类型
     **/
    public static class SkipErrorTypeAdapterFactory implements TypeAdapterFactory {

        SkipErrorTypeAdapterFactory() {
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getDelegateAdapter skips this factory, so the wrapper calls the adapter Gson would
            // otherwise use instead of recursing into itself.
            final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {

                @Override
                public T read(JsonReader jsonReader) throws IOException {
                    try {
                        return (T) delegate.read(jsonReader);
                    } catch (IOException e) {
                        // skipValue moves past the offending value so the enclosing object can
                        // keep parsing. For example, a field declared as an object but sent as
                        // "abc" fails in beginObject, the string is skipped and the field becomes
                        // null.
                        jsonReader.skipValue();
                        return null;
                    } catch (IllegalStateException e) {
                        jsonReader.skipValue();
                        return null;
                    } catch (com.google.gson.JsonSyntaxException e) {
                        jsonReader.skipValue();
                        return null;
                    }
                }

                @Override
                public void write(JsonWriter jsonWriter, T t) throws IOException {
                    try {
                        delegate.write(jsonWriter, t);
                    } catch (IOException e) {
                        // If writing fails with an IOException, a null is written in that value's
                        // place.
                        delegate.write(jsonWriter, null);
                    }
                }
            };
        }
    }
}
