/*
 * Adds a request-source query parameter and two app-identifying headers to every outgoing request.
 * Both branches add EG-App and EG-App-Version with fixed values. They differ only in whether
 * fTag=4 is appended.
 */
package com.cybeto.common.net;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 往请求url加入公共参数
 * 往请求头加入服务要求的header
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();

        HttpUrl requestUrl = request.url();

        // The check searches the whole URL text, so a URL that already has ?fTag=1, or merely
        // contains that text in its path, gets no extra parameter.
        if (!requestUrl.toString().contains("fTag")) {
            HttpUrl newUrl = requestUrl.newBuilder()
                    .scheme(requestUrl.scheme())
                    .host(requestUrl.host())
                    .port(requestUrl.port())
                    .addQueryParameter("fTag", "4") //增加用于标识请求来源的参数
                    .build();
            // addHeader appends rather than replaces, so a request already carrying EG-App would
            // be sent with two values.
            return chain.proceed(
                    newRequest
                            .addHeader("EG-App", "printstoreAndroid")
                            .addHeader("EG-App-Version", "1.1.5")
                            .url(newUrl)
                            .build()
            );
        } else {
            // Rebuilding with the same scheme, host and port leaves the URL as it was; only the
            // headers change here.
            HttpUrl newUrl = requestUrl.newBuilder()
                    .scheme(requestUrl.scheme())
                    .host(requestUrl.host())
                    .port(requestUrl.port())
                    .build();
            return chain.proceed(
                    newRequest
                            .addHeader("EG-App", "printstoreAndroid")
                            .addHeader("EG-App-Version", "1.1.5")
                            .url(newUrl)
                            .build()
            );
        }

    }
}
