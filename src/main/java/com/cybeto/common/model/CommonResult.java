/*
 * Generic result mapping JSON "code" to msgCode and "data" to a payload of type T. The Throwable
 * constructor leaves msgCode null, so isSuccess is false for such results.
 */
package com.cybeto.common.model;

import com.google.gson.annotations.SerializedName;

public class CommonResult<T> extends BaseReqModel {
    @SerializedName("code")
    public String msgCode;
    @SerializedName("data")
    public T model;

    public Throwable errorThrowable;

    public boolean isNeedLogin() {
        return "88888888".equals(msgCode);
    }

    public boolean isSuccess() {
        return msgCode != null && msgCode.equals("0");
    }

    public CommonResult(Throwable errorThrowable) {
        this.errorThrowable = errorThrowable;
    }

    public CommonResult() {
    }

    @Override
    public String toString() {
        // errorThrowable is left out of the string.
        return "CommonResult{" +
                "msgCode='" + msgCode + '\'' +
                ", model=" + model + '}';
    }
}
