// Stand-in for PersistentCookieJar's SetCookieCache (fork com.franmon.persistentcookiejar, not served): a set of cookies
// identified by name, domain, path (and secure / host-only).
package com.franmon.persistentcookiejar.cache;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {
    private final Map<List<Object>, Cookie> cookies = new LinkedHashMap<>();

    static List<Object> identity(Cookie cookie) {
        return Arrays.asList(cookie.name(), cookie.domain(), cookie.path(), cookie.secure(), cookie.hostOnly());
    }

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.remove(identity(cookie)); // the newest goes last
            cookies.put(identity(cookie), cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
