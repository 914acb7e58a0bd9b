/*
 * Keeps the app-wide Retrofit instance. initRetrofit stores the first non-null value it receives
 * and returns whatever is stored, and getRetrofit returns null until that happens.
 */
package com.cybeto.common.net;

import retrofit2.Retrofit;

public class RetrofitHolder {

    public static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static Retrofit initRetrofit(Retrofit retrofit1) {
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                if (retrofit == null) {
                    retrofit = retrofit1;
                }
            }
        }

        return retrofit;

    }
}
