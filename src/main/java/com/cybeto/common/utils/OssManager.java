package com.cybeto.common.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.cybeto.common.api.ApiService;
import com.cybeto.common.lifecycle.BaseApp;
import com.cybeto.common.model.CommonResult;
import com.cybeto.common.model.STSTokenInfo;
import com.cybeto.common.net.EnvManager;
import com.cybeto.common.net.RetrofitHolder;

import retrofit2.Response;

/**
 * Aliyun OSS access for uploads. createOssClient fetches an STS token for a scene and builds a
 * client on the endpoint the token names; bucket, path and object urls come from that token.
 */
public class OssManager {

    private static final OssManager INSTANCE = new OssManager();

    private volatile STSTokenInfo tokenInfo = new STSTokenInfo();
    private volatile OSS ossClient;

    public static OssManager getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks on GET /common/dynamic/app/policy?scene=, so it must run off the main thread. Without
     * a token the client has no credentials and every put fails.
     */
    public OSS createOssClient(Context context, String scene) {
        STSTokenInfo info = null;
        try {
            Response<CommonResult<STSTokenInfo>> response = RetrofitHolder.getRetrofit()
                    .create(ApiService.class)
                    .getStsToken(scene)
                    .execute();
            if (response.body() != null) {
                info = response.body().model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tokenInfo = info != null ? info : new STSTokenInfo();
        String endpoint = TextUtils.isEmpty(tokenInfo.endpoint) ? EnvManager.getApiUrl() : tokenInfo.endpoint;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                nullToEmpty(tokenInfo.accessKeyId),
                nullToEmpty(tokenInfo.accessKeySecret),
                nullToEmpty(tokenInfo.securityToken));
        Context appContext = context != null ? context.getApplicationContext() : BaseApp.getAppHolder();
        ClientConfiguration conf = new ClientConfiguration();
        // An IP endpoint (e.g. http://127.0.0.1:8080) gets its Host header from ipWithHeader.
        Uri uri = Uri.parse(endpoint);
        if (uri.getHost() != null && Patterns.IP_ADDRESS.matcher(uri.getHost()).matches()) {
            conf.setIpWithHeader(uri.getEncodedAuthority());
        }
        ossClient = new OSSClient(appContext, endpoint, credentialProvider, conf);
        return ossClient;
    }

    public String getBucketName() {
        return tokenInfo.bucketName;
    }

    /**
     * The object-key prefix the token allows, e.g. "user/12/"; "" when it names none.
     */
    public String getPath() {
        return nullToEmpty(tokenInfo.path);
    }

    /**
     * The public url of an uploaded object: the token's host plus the key, or the client's public
     * url when the token names no host.
     */
    public String getObjectUrl(String objectKey) {
        String host = tokenInfo.host;
        if (!TextUtils.isEmpty(host)) {
            return host.endsWith("/") ? host + objectKey : host + "/" + objectKey;
        }
        return ossClient != null ? ossClient.presignPublicObjectURL(getBucketName(), objectKey) : objectKey;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
