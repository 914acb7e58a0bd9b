package com.cybeto.shop;

import com.cybeto.common.api.ApiService;
import com.cybeto.common.net.RequestBodies;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.stubserver.StubServer;
import java.util.HashMap;
import java.util.Map;

/** Signs a seeded user in through the app's own network layer, so its cookie jar holds the server's enggo. */
public final class Session {
    private Session() {}

    public static void signIn(String phone) {
        ApiService api = RetrofitHolder.retrofit.create(ApiService.class);
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        api.requestPhoneCaptcha(RequestBodies.createJsonBody(body)).blockingFirst();
        body.put("code", StubServer.latestCaptcha(phone));
        api.loginByPhone(RequestBodies.createJsonBody(body)).blockingFirst();
    }
}
