// Stand-in for the Aliyun one-click number-auth SDK's ResultCode (com.mobile.auth.gatewayauth, not served): the result
// codes the app reads.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** A number token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The environment check passed: one-click sign-in can run. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** The environment check failed: no SIM card or no cellular network. */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600007";
    /** The user closed the authorisation page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";

    private ResultCode() {
    }
}
