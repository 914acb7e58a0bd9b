package com.cybeto.common.net;

import e.c0;
import e.e0;
import e.w;
import e.x;

import java.io.IOException;

/**
 * 往请求url加入公共参数
 * 往请求头加入服务要求的header
 */
public class HeaderInterceptor implements x {

    @Override
    public e0 a(x.a chain) throws IOException {

        c0 request = chain.request();
        c0.a newRequest = request.h();

        w requestUrl = request.j();

        // The check is on the whole URL text. A path or another parameter value containing "fTag"
        // also stops fTag=4 from being added.
        if (!requestUrl.toString().contains("fTag")) {
            w newUrl = requestUrl.k()
                    .q(requestUrl.r())
                    .g(requestUrl.i())
                    .m(requestUrl.n())
                    .b("fTag", "4") //增加用于标识请求来源的参数
                    .c();
            // Both branches send the same two headers. The version value is a literal here.
            return chain.a(
                    newRequest
                            .a("EG-App", "printstoreAndroid")
                            .a("EG-App-Version", "1.1.5")
                            .n(newUrl)
                            .b()
            );
        } else {
            w newUrl = requestUrl.k()
                    .q(requestUrl.r())
                    .g(requestUrl.i())
                    .m(requestUrl.n())
                    .c();
            return chain.a(
                    newRequest
                            .a("EG-App", "printstoreAndroid")
                            .a("EG-App-Version", "1.1.5")
                            .n(newUrl)
                            .b()
            );
        }

    }
}
