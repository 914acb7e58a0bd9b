// Stand-in for the PersistentCookieJar fork (com.franmon.persistentcookiejar, not served): an okhttp CookieJar that keeps
// cookies in a cache and the persistent ones (with an expiry) in a CookiePersistor. A cookie replaces the one with the
// same name, domain and path; an expired one (e.g. a logout's Set-Cookie) removes it. addCookie is the fork's own method.
package com.franmon.persistentcookiejar;

import com.franmon.persistentcookiejar.cache.CookieCache;
import com.franmon.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    /** Adds a cookie of the app's own (not from a response), as if a response had set it. */
    public void addCookie(Cookie cookie) {
        saveFromResponse(null, Collections.singletonList(cookie));
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent() && !isExpired(cookie)) persistent.add(cookie);
        }
        persistor.saveAll(persistent);
        removeExpired();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        removeExpired();
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cache) {
            if (cookie.matches(url)) valid.add(cookie);
        }
        return valid;
    }

    /** Drops expired cookies from the cache and the persistor (an expired cookie that replaced a live one removes it). */
    private void removeExpired() {
        List<Cookie> expired = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                expired.add(cookie);
                it.remove();
            }
        }
        if (!expired.isEmpty()) persistor.removeAll(expired);
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
