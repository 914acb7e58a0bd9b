package com.cybeto.common.net;

public class EnvManager {

    private static Env env;
    private enum Env {
        DEV(EnvUrls.qaEnv()),
        PRE(EnvUrls.preEnv()),
        PRODUCTION(EnvUrls.prodEnv());

        EnvUrls.EnvConfig mENV;
        Env(EnvUrls.EnvConfig envConfig) {
            mENV = envConfig;
        }

    }

    public static String getWebUrl() {
        return env.mENV.webUrl;
    }

    public static String getApiUrl() {
        return env.mENV.apiUrl;
    }

    /**
     * testing overrides isDebug and selects PRE. Call this before getWebUrl or getApiUrl, which
     * throw NullPointerException while env is still null.
     */
    public static void setEnv(boolean isDebug, boolean testing) {
        env = isDebug ? Env.DEV : Env.PRODUCTION;

        if (testing) {
            env = Env.PRE;
        }
    }
}
