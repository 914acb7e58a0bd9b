/*
 * Mutable wrapper around one boolean flag, readable directly or through isEnabled.
 */
package com.cybeto.common.data;

public class FlagHolder {

    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
