/*
 * Base subscriber that turns any failure into one handleError call carrying a user-facing message.
 * onNext forwards each item to handleData, and onComplete does nothing. onError sorts errors.
 * Connection, timeout and JSON syntax errors get fixed messages. An HTTP error has its error body
 * read into an ApiException holding the code, message and raw text.
 */
package com.cybeto.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.cybeto.common.model.NetError;
import com.cybeto.common.net.error.ApiException;

import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ResultObserver<T> extends DisposableSubscriber<T> {
    public abstract void handleError(Throwable e);

    public abstract void handleData(T data);

    @Override
    public void onNext(T t) {
        handleData(t);
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = "";
        if ((throwable instanceof SocketTimeoutException) ||
                (throwable instanceof ConnectException) ||
                (throwable instanceof UnknownHostException)) {           //网络不给力
            errorMsg = "网络不给力";
        } else if (throwable instanceof JsonSyntaxException) {        //数据解析异常
            errorMsg = "服务器开小差啦";
        } else if (throwable instanceof HttpException) {              //HTTP异常
            HttpException httpEx = (HttpException) throwable;
            try {
                // response() can be null, in which case the HttpException is passed on unchanged.
                if (httpEx.response() != null) {
                    ResponseBody errorBody = httpEx.response().errorBody();
                    if (errorBody != null) {
                        // string() drains the body, so it is read exactly once and closed straight
                        // away.
                        String response = errorBody.string();
                        errorBody.close();
                        //500时错误信息在error字段中
                        if (httpEx.code() == 500) {
                            JsonParser parser = new JsonParser();
                            JsonObject element = parser.parse(response).getAsJsonObject();
                            errorMsg = element.get("error").getAsString();
                        } else {
                            // Other status codes are read as a NetError, whose getErrorMsg
                            // supplies the message.
                            NetError netError = new Gson().fromJson(response, NetError.class);
                            errorMsg = netError.getErrorMsg();
                        }
                        // The raw response text is kept alongside the code and message for
                        // handlers that need more detail.
                        throwable = new ApiException(httpEx.code(), errorMsg, response);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        //对于非ApiException，就算解析返回错误信息为空，也要向开发者抛出异常
        if (!TextUtils.isEmpty(errorMsg) && !(throwable instanceof ApiException)) {
            // For example, a SocketTimeoutException becomes a plain Exception with the network
            // message, while an ApiException keeps its own message.
            throwable = new Exception(errorMsg);
        }
        //传递错误，处理错误
        handleError(throwable);
    }

    @Override
    public void onComplete() {
    }
}
