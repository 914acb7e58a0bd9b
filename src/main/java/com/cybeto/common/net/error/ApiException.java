/*
 * Carries a failed API reply as an unchecked exception, in one of two forms. One holds the whole
 * CommonResponse and takes its message from it. The other holds a code, a message and the raw
 * JSON, and leaves getResponse returning null.
 */
package com.cybeto.common.net.error;

import com.cybeto.common.model.CommonResponse;

public class ApiException extends RuntimeException {

    private CommonResponse mResponse;

    public CommonResponse getResponse() {
        return mResponse;
    }

    public ApiException(CommonResponse response) {
        // response.data must be non-null, or this constructor throws NullPointerException.
        super(response.data.getErrMessage());
        this.mResponse = response;
    }

    private static final long serialVersionUID = -7673917261088421288L;

    public ApiException(int errorCode, String errorMsg, String resJson) {
        super(errorMsg);
        // The int becomes a decimal string, so 401 is stored as "401".
        this.errorCode = errorCode + "";
        this.errorMsg = errorMsg;
        this.resJson = resJson;
    }

    public String errorCode;

    public String errorMsg;

    public String resJson;

}
