// Stand-in for the app's backend server (not rebuilt): the route table of the in-memory stub server.
package com.cybeto.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method + path pattern -> handler. A pattern segment "{name}" matches one path segment,
 * a last segment "{name...}" matches the rest of the path; the match with the most literal
 * segments wins.
 */
public class Router {

    public interface Handler {
        /**
         * Returns the success data (any Gson-serialisable value, or null), or a {@link Raw} answer;
         * throws ApiError for a business error. Runs while holding the Store lock.
         */
        Object handle(Request req) throws Exception;
    }

    /** An answer sent as is, outside the JSON envelope (e.g. object storage). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new HashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** Returns the path parameters, or null when the path does not match. */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("...}")) {
                    if (i >= path.length) return null;
                    params.put(seg.substring(1, seg.length() - 4), String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return params;
                }
                if (i >= path.length) return null;
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }

        int literals() {
            int n = 0;
            for (String seg : segments) if (!seg.startsWith("{")) n++;
            return n;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    /** Finds the route; fills params; null when nothing matches path and method. */
    synchronized Route find(String method, String path, Map<String, String> params) {
        String[] parts = split(path);
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Map<String, String> p = r.match(parts);
            if (p != null && (best == null || r.literals() > best.literals())) {
                best = r;
                bestParams = p;
            }
        }
        if (bestParams != null) params.putAll(bestParams);
        return best;
    }

    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }
}
