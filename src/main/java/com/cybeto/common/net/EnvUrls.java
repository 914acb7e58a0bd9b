/*
 * Holds the fixed base URLs for each backend environment. Each factory method builds a fresh
 * EnvConfig subclass whose constructor fills the package-private apiUrl and webUrl fields.
 * EnvManager's enum calls each factory once when it is initialized, with qaEnv backing its DEV
 * constant, and reads the fields directly.
 */
package com.cybeto.common.net;

public class EnvUrls {
    public static QaEnv qaEnv() {
        return new QaEnv();
    }

    public static PreEnv preEnv() {
        return new PreEnv();
    }

    public static ProdEnv prodEnv() {
        return new ProdEnv();
    }

    static class QaEnv extends EnvConfig {

        QaEnv() {
            apiUrl = "http://qaapi.printstore.example";
            webUrl = "http://qa.printstore.example";
        }

    }

    static class PreEnv extends EnvConfig {

        PreEnv() {
            apiUrl = "https://preapi.photoprint.example";
            webUrl = "https://pre.photoprint.example";
        }
    }

    static class ProdEnv extends EnvConfig {

        ProdEnv() {
            apiUrl = "https://api.photoprint.example";
            webUrl = "https://photoprint.example";
        }
    }

    /**
     * No setters or validation: the fields are only assigned in the subclass constructors above.
     */
    static class EnvConfig {
        String apiUrl;
        String webUrl;
    }
}
