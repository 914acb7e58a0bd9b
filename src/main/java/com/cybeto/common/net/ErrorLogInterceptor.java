package com.cybeto.common.net;

import android.util.ArrayMap;

import com.cybeto.shop.analytics.AnalyticsTracker;

import e.c0;
import e.e0;
import e.f0;
import e.x;

import java.io.IOException;

/**
 * 埋点记录错误请求日志
 *
 */
public class ErrorLogInterceptor implements x {

    @Override
    public e0 a(x.a chain) throws IOException {

        c0 request = chain.request();

        e0 response = chain.a(request);

        // Anything other than 200 is sent to analytics under the keys url, code and content.
        if (response.t() != 200) {
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("key", "errorRequest");
            data.put("url", request.j().toString());
            data.put("code", response.t() + "");

            f0 body = response.a();
            if (body != null) {
                String content = body.string().trim();
                body.close();
                data.put("content", content);
                AnalyticsTracker.getInstance().track(data);

                // The old body has already been read out and closed, so a new one is built with
                // the same text and content type.
                body = f0.create(body.contentType(), content);
                response = response.a0().b(body).c();
                response.close();
            }
        }

        return response;
    }
}
