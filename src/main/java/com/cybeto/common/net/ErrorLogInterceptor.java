/*
 * Reports failed HTTP calls to analytics. The request proceeds unchanged. For a non-2xx response
 * the URL, status code and trimmed body text are recorded, then the response is rebuilt around
 * that text so later readers still get a body.
 */
package com.cybeto.common.net;

import android.util.ArrayMap;

import com.cybeto.shop.analytics.AnalyticsTracker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 埋点记录错误请求日志
 *
 */
public class ErrorLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        Response response = chain.proceed(request);

        // Any response outside the 2xx range is sent to analytics under the keys url, code and content.
        if (!response.isSuccessful()) {
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("key", "errorRequest");
            data.put("url", request.url().toString());
            data.put("code", response.code() + "");

            ResponseBody body = response.body();
            if (body != null) {
                // string() consumes the stream, which is why the body is rebuilt below; without
                // the rebuild, later readers would find a closed body.
                String content = body.string().trim();
                body.close();
                data.put("content", content);
                // Tracking sits inside the null check, so a failed response with no body is passed
                // on without being reported.
                AnalyticsTracker.getInstance().track(data);

                // The copy keeps the original content type, but the text is trimmed, so leading or
                // trailing whitespace from the server is lost downstream too.
                body = ResponseBody.create(body.contentType(), content);
                response = response.newBuilder().body(body).build();
            }
        }

        return response;
    }
}
