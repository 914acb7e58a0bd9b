/*
 * Chooses which backend the app talks to. setEnv maps the debug and testing flags to one of three
 * URL sets, and getApiUrl and getWebUrl read from that choice. The system property, when present,
 * overrides both getters, so setEnv must run before either getter unless the property is set.
 */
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

    /** When set (e.g. http://127.0.0.1:PORT, the stub server), the API and web URLs point at it. */
    public static final String SERVER_URL_PROPERTY = "shop.server.url";

    public static String getWebUrl() {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        return server != null ? server + "/h5" : env.mENV.webUrl;
    }

    public static String getApiUrl() {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        return server != null ? server : env.mENV.apiUrl;
    }

    public static void setEnv(boolean isDebug, boolean testing) {
        // testing wins over isDebug, so setEnv(true, true) ends at PRE, not DEV.
        env = isDebug ? Env.DEV : Env.PRODUCTION;

        if (testing) {
            env = Env.PRE;
        }
    }
}
