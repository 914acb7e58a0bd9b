// Stand-in for the Aliyun one-click number-auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, not
// served). One-click sign-in needs a carrier's gateway, which no machine here has: the environment check and the
// token request always answer "environment unavailable" (onTokenFailed, ResultCode.CODE_ERROR_ENV_CHECK_FAIL), so
// the app falls back to its own SMS-code sign-in. No authorisation page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process, as in the SDK; each call replaces the listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void checkEnvAvailable(int serviceType) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        reportUnavailable();
    }

    /** Closes the authorisation page; none is open here. */
    public void quitLoginPage() {
    }

    private void reportUnavailable() {
        if (listener == null) return;
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", ResultCode.CODE_ERROR_ENV_CHECK_FAIL);
            ret.put("msg", "environment unavailable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onTokenFailed(ret.toString());
    }
}
