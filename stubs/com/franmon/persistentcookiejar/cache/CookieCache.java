// Stand-in for PersistentCookieJar's CookieCache (fork com.franmon.persistentcookiejar, not served): the jar's in-memory cookies.
package com.franmon.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing a cached one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
