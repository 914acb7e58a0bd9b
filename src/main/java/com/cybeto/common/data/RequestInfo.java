package com.cybeto.common.data;

import java.util.Map;

public class RequestInfo {

    public String url;
    public String contentType;
    public String body;
    public Map<String, String> headers;

    /**
     * Body-style request; headers stays null when this constructor is used.
     */
    public RequestInfo(String url, String contentType, String body) {
        this.url = url;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * Header-style request; contentType and body stay null when this constructor is used.
     */
    public RequestInfo(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * A WeChat pay result is posted body-style, RequestInfo("wechat", errCode, errStr): the code is
     * kept in contentType and the message in body.
     */
    public String getWxCode() {
        return contentType;
    }

    public String getWxStr() {
        return body;
    }
}
