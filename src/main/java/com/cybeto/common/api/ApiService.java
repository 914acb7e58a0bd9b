/*
 * Declares the app's HTTP endpoints for login, user data, device binding, home content, payment
 * and storage credentials, which Retrofit turns into requests. Callers build each RequestBody
 * themselves, except uploadSystemImage, whose UpSystemImageMo is serialized by the configured
 * converter. Replies are parsed into CommonResponse when no payload is needed, or into
 * CommonResult wrapping a typed model. Every path starts with "/", so Retrofit resolves it against
 * the host of the base URL and drops any path segment the base URL carries.
 */
package com.cybeto.common.api;

import io.reactivex.Flowable;

import com.cybeto.common.model.CommonInitMo;
import com.cybeto.common.model.CommonResponse;
import com.cybeto.common.model.CommonResult;
import com.cybeto.common.model.STSTokenInfo;
import com.cybeto.common.model.UpSystemImageMo;
import com.cybeto.common.model.main.HomeCollectionsMo;
import com.cybeto.common.model.main.HomeListMo;
import com.cybeto.common.model.pay.PayNewMo;
import com.cybeto.common.model.user.PhoneCodeResult;
import com.cybeto.common.model.user.UserProfileMo;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declarations of the app's endpoints. Most return Flowable. bindDevice, unbindDevice,
 * uploadSystemImage and getStsToken return a Call, which the caller must run through execute or
 * enqueue.
 */
public interface ApiService {

    // ======== 认证相关接口 ========

    @POST("/oauth/phone/captcha")
    Flowable<CommonResponse> requestPhoneCaptcha(@Body RequestBody body);

    /**
     * Returns a bare CommonResponse, so a successful login carries no typed payload here.
     */
    @POST("/oauth/phone/login")
    Flowable<CommonResponse> loginByPhone(@Body RequestBody body);

    /**
     * Yields the same CommonInitMo model as loginThirdParty and getAppInit, so callers can handle
     * all three alike.
     */
    @POST("/oauth/phone/auto/login")
    Flowable<CommonResult<CommonInitMo>> autoLoginByPhone(@Body RequestBody body);

    @POST("/oauth/phone/bind")
    Flowable<CommonResult<PhoneCodeResult>> bindPhone(@Body RequestBody body);

    @POST("/oauth/phone/bind/confirm")
    Flowable<CommonResponse> confirmPhoneBind(@Body RequestBody body);

    @POST("/oauth/phone/rebind")
    Flowable<CommonResponse> rebindPhone(@Body RequestBody body);

    @POST("/oauth/appThird")
    Flowable<CommonResult<CommonInitMo>> loginThirdParty(@Body RequestBody body);

    /**
     * Sends a POST with no body at all.
     */
    @POST("/oauth/logout")
    Flowable<CommonResponse> logout();

    // ======== 用户相关接口 ========

    @POST("/users/save")
    Flowable<CommonResponse> saveUser(@Body RequestBody body);

    @GET("/users/profile")
    Flowable<CommonResult<UserProfileMo>> getUserProfile();

    /**
     * FormUrlEncoded is needed for the Field parameters; the two ints go out as form fields in a
     * PUT body, not as JSON.
     */
    @FormUrlEncoded
    @PUT("/users/settings")
    Flowable<CommonResult<Void>> updateSettings(
            @Field("showRecommendInfo") int showRecommendInfo,
            @Field("appPushSwitch") int appPushSwitch
    );

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue on it.
     */
    @POST("/users/device/bind")
    Call<CommonResponse> bindDevice(@Body RequestBody body);

    @POST("/users/device/unbind")
    Call<CommonResponse> unbindDevice(@Body RequestBody body);

    /**
     * Takes a model object rather than a RequestBody, so its JSON shape comes from the converter.
     */
    @POST("/users/prc/cache")
    Call<CommonResponse> uploadSystemImage(@Body UpSystemImageMo body);

    // ======== 首页相关接口 ========

    @GET("/common/app/init")
    Flowable<CommonResult<CommonInitMo>> getAppInit();

    @GET("/home/shelves")
    Flowable<CommonResult<HomeListMo>> getHomeShelves();

    /**
     * The payload is a list of ProductItems, not a wrapper model; an empty list is a possible
     * result.
     */
    @POST("/home/v3/search")
    Flowable<CommonResult<List<HomeCollectionsMo.ProductItems>>> searchHome(@Body RequestBody body);

    // ======== 支付相关接口 ========

    @POST("/orders/pay/launch")
    Flowable<CommonResult<PayNewMo>> launchPay(@Body RequestBody body);

    /**
     * Retrofit URL-encodes orderId and puts it in place of {orderId}, so "A1" requests
     * /orders/pay/check/A1.
     */
    @GET("/orders/pay/check/{orderId}")
    Flowable<CommonResult<PayNewMo>> checkPayOrder(@Path("orderId") String orderId);

    // ======== 存储凭证相关接口 ========

    @GET("/common/dynamic/app/policy")
    Call<CommonResult<STSTokenInfo>> getStsToken(@Query("scene") String scene);
}
