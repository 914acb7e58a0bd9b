/*
 * Carries public string fields for an access key pair, a security token, an expiration, a bucket,
 * an endpoint, a host and a path, plus a long request time; it has no logic.
 */
package com.cybeto.common.model;

/**
 * oss鉴权
 */

public class STSTokenInfo extends BaseReqModel {
    public String accessKeyId;
    public String accessKeySecret;
    public String bucketName;
    public String endpoint;
    public String expiration;
    public String host;
    public String path;
    public long requestTime;
    public String securityToken;

}
