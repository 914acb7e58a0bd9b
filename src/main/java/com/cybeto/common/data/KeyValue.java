package com.cybeto.common.data;

/**
 * @description key value 键值对
 */
public class KeyValue {
    /**
     * Both fields are public and mutable, and are stored without any checks.
     */
    public String key;//key
    public String value;//value

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
