// Stand-in for the Aliyun one-click number-auth SDK's TokenResultListener (com.mobile.auth.gatewayauth, not served):
// receives the SDK's answers as JSON strings ({"code":..,"msg":..,"token":..}).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
