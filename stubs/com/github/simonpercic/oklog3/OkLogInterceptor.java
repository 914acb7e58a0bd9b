// Stand-in for OkLog's OkLogInterceptor (com.github.simonpercic:oklog3, not served): logs each call (android.util.Log)
// and passes it on unchanged.
package com.github.simonpercic.oklog3;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkLogInterceptor implements Interceptor {
    private static final String TAG = "OKLOG";

    private OkLogInterceptor() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            // Logs only method, URL, status and time, where OkLog logs a web link showing the
            // call's data.
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
            return response;
        } catch (IOException e) {
            Log.d(TAG, request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }

    public static class Builder {
        public OkLogInterceptor build() {
            return new OkLogInterceptor();
        }
    }
}
