package com.cybeto.common.api;

import c.a.f_2;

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

import e.d0;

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
 * Retrofit declarations of the app's endpoints. Most return f_2. bindDevice, unbindDevice,
 * uploadSystemImage and getStsToken return a Call, which the caller must run through execute or
 * enqueue.
 */
public interface ApiService {

    // ======== 认证相关接口 ========

    @POST("/oauth/phone/captcha")
    f_2<CommonResponse> requestPhoneCaptcha(@Body d0 body);

    @POST("/oauth/phone/login")
    f_2<CommonResponse> loginByPhone(@Body d0 body);

    @POST("/oauth/phone/auto/login")
    f_2<CommonResult<CommonInitMo>> autoLoginByPhone(@Body d0 body);

    @POST("/oauth/phone/bind")
    f_2<CommonResult<PhoneCodeResult>> bindPhone(@Body d0 body);

    @POST("/oauth/phone/bind/confirm")
    f_2<CommonResponse> confirmPhoneBind(@Body d0 body);

    @POST("/oauth/phone/rebind")
    f_2<CommonResponse> rebindPhone(@Body d0 body);

    @POST("/oauth/appThird")
    f_2<CommonResult<CommonInitMo>> loginThirdParty(@Body d0 body);

    @POST("/oauth/logout")
    f_2<CommonResponse> logout();

    // ======== 用户相关接口 ========

    @POST("/users/save")
    f_2<CommonResponse> saveUser(@Body d0 body);

    @GET("/users/profile")
    f_2<CommonResult<UserProfileMo>> getUserProfile();

    @FormUrlEncoded
    @PUT("/users/settings")
    f_2<CommonResult<Void>> updateSettings(
            @Field("showRecommendInfo") int showRecommendInfo,
            @Field("appPushSwitch") int appPushSwitch
    );

    @POST("/users/device/bind")
    Call<CommonResponse> bindDevice(@Body d0 body);

    @POST("/users/device/unbind")
    Call<CommonResponse> unbindDevice(@Body d0 body);

    @POST("/users/prc/cache")
    Call<CommonResponse> uploadSystemImage(@Body UpSystemImageMo body);

    // ======== 首页相关接口 ========

    @GET("/common/app/init")
    f_2<CommonResult<CommonInitMo>> getAppInit();

    @GET("/home/shelves")
    f_2<CommonResult<HomeListMo>> getHomeShelves();

    /**
     * The result is a bare list of product items, not a wrapper model.
     */
    @POST("/home/v3/search")
    f_2<CommonResult<List<HomeCollectionsMo.ProductItems>>> searchHome(@Body d0 body);

    // ======== 支付相关接口 ========

    @POST("/orders/pay/launch")
    f_2<CommonResult<PayNewMo>> launchPay(@Body d0 body);

    /**
     * Retrofit URL-encodes orderId into the path as a single segment.
     */
    @GET("/orders/pay/check/{orderId}")
    f_2<CommonResult<PayNewMo>> checkPayOrder(@Path("orderId") String orderId);

    // ======== 存储凭证相关接口 ========

    @GET("/common/dynamic/app/policy")
    Call<CommonResult<STSTokenInfo>> getStsToken(@Query("scene") String scene);
}
