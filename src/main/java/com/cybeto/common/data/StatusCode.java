/*
 * Carries a single integer status code in a public mutable field.
 */
package com.cybeto.common.data;

/**
 * @description 状态码封装
 *
 */
public class StatusCode {

    public int code;//状态码

    public StatusCode(int code) {
        this.code = code;
    }
}
