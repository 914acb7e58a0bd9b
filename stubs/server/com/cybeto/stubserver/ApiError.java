// Stand-in for the app's backend server (not rebuilt): a business error of the in-memory stub server.
package com.cybeto.stubserver;

/**
 * Thrown by a route: answered with HTTP 200 and
 * {"code":errCode,"data":{"errCode":errCode,"errMessage":message}}, which the app's
 * JsonResponseBodyConverter turns into an ApiException(message).
 */
public class ApiError extends RuntimeException {
    /** The code CommonResponse/CommonResult.isNeedLogin() recognise. */
    public static final String NEED_LOGIN = "88888888";
    private static final long serialVersionUID = 1L;

    public final String errCode;

    public ApiError(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public static ApiError needLogin() {
        return new ApiError(NEED_LOGIN, "请先登录");
    }
}
