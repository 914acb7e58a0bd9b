package com.cybeto.common.model;

/**
 * Error part of a response: data.errCode / errMessage (errTitle for a titled message) in the
 * envelope, errorMsg in a non-500 HTTP error body.
 */
public class NetError extends BaseReqModel {
    private String errCode;
    private String errMessage;
    private String errTitle;
    private String errorMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getErrTitle() {
        return errTitle;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
