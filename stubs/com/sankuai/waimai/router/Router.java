// Stand-in for WMRouter's Router (com.sankuai.waimai.router, not served). Services: the implementations listed in the
// resources META-INF/services/<interface name> (works before init); routes: see DefaultRootUriHandler.
package com.sankuai.waimai.router;

import android.content.Context;
import android.util.Log;

import com.sankuai.waimai.router.annotation.RouterService;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Router {
    public static final String TAG = "WMRouter";
    private static DefaultRootUriHandler sRootHandler;
    private static final Map<Class<?>, Object> sSingletons = new HashMap<>();

    public static void init(DefaultRootUriHandler rootHandler) {
        sRootHandler = rootHandler;
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }

    public static void startUri(DefaultUriRequest request) {
        // Without a prior init, this stub builds a DefaultRootUriHandler from the request's
        // context on first use. WMRouter's Router.startUri instead throws a RuntimeException when
        // init was never called.
        if (sRootHandler == null) sRootHandler = new DefaultRootUriHandler(request.getContext());
        sRootHandler.startUri(request);
    }

    public static <T> List<T> getAllServices(Class<T> clazz) {
        List<T> services = new ArrayList<>();
        for (Class<?> impl : implementations(clazz)) {
            T service = create(clazz, impl);
            if (service != null) services.add(service);
        }
        return services;
    }

    /** The implementation whose @RouterService key (by default its simple class name) is key, or null. */
    public static <T> T getService(Class<T> clazz, String key) {
        for (Class<?> impl : implementations(clazz)) {
            RouterService annotation = impl.getAnnotation(RouterService.class);
            List<String> keys = annotation != null && annotation.key().length > 0
                    ? Arrays.asList(annotation.key()) : Arrays.asList(impl.getSimpleName());
            if (keys.contains(key)) return create(clazz, impl);
        }
        Log.e(TAG, "no service " + clazz.getName() + " for key " + key);
        return null;
    }

    private static List<Class<?>> implementations(Class<?> clazz) {
        List<Class<?>> result = new ArrayList<>();
        for (Class<?> impl : loadListedClasses("META-INF/services/" + clazz.getName())) {
            if (clazz.isAssignableFrom(impl)) {
                result.add(impl);
            } else {
                Log.e(TAG, impl.getName() + " does not implement " + clazz.getName());
            }
        }
        return result;
    }

    private static <T> T create(Class<T> clazz, Class<?> impl) {
        RouterService annotation = impl.getAnnotation(RouterService.class);
        boolean singleton = annotation != null && annotation.singleton();
        synchronized (sSingletons) {
            if (singleton && sSingletons.containsKey(impl)) return clazz.cast(sSingletons.get(impl));
            try {
                T instance = clazz.cast(impl.getDeclaredConstructor().newInstance());
                if (singleton) sSingletons.put(impl, instance);
                return instance;
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create " + impl.getName(), e);
                return null;
            }
        }
    }

    /** Classes named one per line ('#' starts a comment) in every copy of the resource on the class path. */
    public static List<Class<?>> loadListedClasses(String resource) {
        ClassLoader loader = Router.class.getClassLoader();
        Set<String> names = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(resource);
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        int comment = line.indexOf('#');
                        String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                        if (!name.isEmpty()) names.add(name);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + resource, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException e) {
                Log.e(TAG, resource + " lists a missing class " + name);
            }
        }
        return classes;
    }
}
