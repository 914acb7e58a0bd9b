/*
 * Status wrapper whose msgCode is mapped from the JSON key "code" and whose data is a NetError.
 * isSuccess and isNeedLogin compare msgCode against fixed strings, so a null msgCode gives false
 * for both.
 */
package com.cybeto.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CommonResponse extends BaseReqModel {
    private static final long serialVersionUID = 5898848401412839193L;
    @SerializedName("code")
    public String msgCode;
    public NetError data;

    /**
     * True only when data and its error code are non-null and the code is not "0"; for example,
     * errCode "0" gives false, and a null data or code also counts as no error.
     */
    public boolean isError() {
        NetError netError = data;
        if (netError != null && netError.getErrCode() != null && !TextUtils.equals(data.getErrCode(), "0")) {
            return true;
        }
        return false;
    }

    public boolean isNeedLogin() {
        return "88888888".equals(msgCode);
    }


    public boolean isSuccess() {
        return "0".equals(msgCode);
    }
}
