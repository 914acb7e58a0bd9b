// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView whose page calls Java objects' @JavascriptInterface
// methods as "namespace.method" (through window._dsbridge.call) and whose Java side calls the page's handlers.
// Under Robolectric a WebView loads nothing, so it also records the URLs loaded and the handler calls made, and a TEST
// calls callFromPage(...) to invoke a registered method as a page would.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private static final String TAG = "dsBridge";
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Map<String, PageCall> pageCalls = new HashMap<>();
    private final List<String> loadedUrls = Collections.synchronizedList(new ArrayList<>());
    private final List<HandlerCall> handlerCalls = Collections.synchronizedList(new ArrayList<>());
    private List<HandlerCall> pendingCalls = new ArrayList<>(); // until the page's bridge says it is ready
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
        // The inner "_dsb" object here answers only dsinit and returnValue, so a page calling
        // _dsb.hasNativeMethod, _dsb.closePage or _dsb.disableJavascriptDialogBlock gets a "not
        // defined" error from this stub, whereas DSBridge's DWebView handles those calls itself.
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void dsinit(Object args) {
                dispatchPendingCalls();
            }

            @JavascriptInterface
            public void returnValue(Object obj) {
                JSONObject json = (JSONObject) obj;
                try {
                    returnFromPage(json.getInt("id"), json.opt("data"), json.optBoolean("complete", true));
                } catch (JSONException e) {
                    Log.e(TAG, "bad returnValue " + obj, e);
                }
            }
        }, "_dsb");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    @Override
    public void loadUrl(String url) {
        recordUrl(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        recordUrl(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void recordUrl(String url) {
        if (url != null && url.startsWith("javascript:")) return;
        loadedUrls.add(url);
        synchronized (this) {
            pendingCalls = new ArrayList<>(); // a new page starts a new bridge
        }
    }

    // ---- Java calls the page -------------------------------------------------------------------------------------

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    public synchronized <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        HandlerCall call = new HandlerCall(method, args == null ? new Object[0] : args, ++callID);
        if (handler != null) handlerMap.put(call.callbackId, handler);
        handlerCalls.add(call);
        if (pendingCalls != null) {
            pendingCalls.add(call);
        } else {
            dispatchToPage(call);
        }
    }

    private synchronized void dispatchPendingCalls() {
        if (pendingCalls == null) return;
        for (HandlerCall call : pendingCalls) dispatchToPage(call);
        pendingCalls = null;
    }

    private void dispatchToPage(HandlerCall call) {
        JSONObject info = new JSONObject();
        try {
            info.put("method", call.method).put("callbackId", call.callbackId).put("data", new JSONArray(Arrays.asList(call.args)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "bad handler call " + call.method, e);
            return;
        }
        evaluateOnMain("window._handleMessageFromNative(" + info + ")");
    }

    private void returnFromPage(int id, Object data, boolean complete) {
        OnReturnValue handler;
        synchronized (this) {
            handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
        }
        if (handler != null) handler.onValue(data);
    }

    private void evaluateOnMain(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    // ---- the page calls Java -------------------------------------------------------------------------------------

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String name = methodName.trim();
            int dot = name.lastIndexOf('.');
            String namespace = dot >= 0 ? name.substring(0, dot) : "";
            name = name.substring(dot + 1);
            Object jsb = javaScriptNamespaceInterfaces.get(namespace);
            if (jsb == null) return error(ret, "no JavascriptInterface object for namespace \"" + namespace + "\"");
            JSONObject args = new JSONObject(argStr);
            final String callback = args.optString("_dscbstub", null);
            Object arg = args.has("data") ? args.get("data") : null;
            Method method;
            boolean async = true;
            try {
                method = jsb.getClass().getMethod(name, Object.class, CompletionHandler.class);
            } catch (NoSuchMethodException e) {
                async = false;
                try {
                    method = jsb.getClass().getMethod(name, Object.class);
                } catch (NoSuchMethodException e2) {
                    return error(ret, "method " + methodName + " is not defined");
                }
            }
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                return error(ret, "method " + methodName + " is not annotated with @JavascriptInterface");
            }
            method.setAccessible(true);
            if (async) {
                method.invoke(jsb, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(value, false);
                    }

                    private void answer(Object value, boolean complete) {
                        if (callback == null) return;
                        PageCall pageCall;
                        synchronized (pageCalls) {
                            pageCall = complete ? pageCalls.remove(callback) : pageCalls.get(callback);
                        }
                        if (pageCall != null) pageCall.record(value, complete);
                        try {
                            JSONObject result = new JSONObject().put("code", 0).put("data", value);
                            String script = callback + "(" + result + ".data);";
                            if (complete) script += "delete window." + callback;
                            evaluateOnMain(script);
                        } catch (JSONException e) {
                            Log.e(TAG, "bad value " + value, e);
                        }
                    }
                });
            } else {
                ret.put("code", 0).put("data", method.invoke(jsb, arg));
            }
            return ret.toString();
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName + " failed", e);
            return error(ret, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    private static String error(JSONObject ret, String message) {
        Log.e(TAG, message);
        try {
            ret.put("error", message);
        } catch (JSONException ignored) {
        }
        return ret.toString();
    }

    // ---- TEST hooks --------------------------------------------------------------------------------------------------

    /** URLs given to loadUrl, in order. */
    public List<String> getLoadedUrls() {
        return new ArrayList<>(loadedUrls);
    }

    /** Handler calls made with callHandler, in order; answer one with HandlerCall.returnValue as the page would. */
    public List<HandlerCall> getHandlerCalls() {
        return new ArrayList<>(handlerCalls);
    }

    /**
     * TEST hook: calls the registered @JavascriptInterface method "namespace.method" as a page would, with jsonArg
     * (JSON text, e.g. {"orderId":"1"}; null for no argument) as its data. The PageCall collects what the method
     * returned (sync) or progressed and completed (async, possibly later).
     */
    public PageCall callFromPage(String method, String jsonArg) {
        String callback = "dscb" + System.nanoTime();
        PageCall pageCall = new PageCall();
        synchronized (pageCalls) {
            pageCalls.put(callback, pageCall);
        }
        String argStr = "{" + (jsonArg != null ? "\"data\":" + jsonArg + "," : "") + "\"_dscbstub\":\"" + callback + "\"}";
        try {
            JSONObject ret = new JSONObject(call(method, argStr));
            if (ret.has("error")) {
                pageCall.error = ret.getString("error");
            } else if (ret.optInt("code", -1) == 0) { // a sync method returned
                pageCall.record(ret.opt("data"), true);
            }
        } catch (JSONException e) {
            pageCall.error = e.toString();
        }
        return pageCall;
    }

    public static class PageCall {
        private final List<Object> progress = Collections.synchronizedList(new ArrayList<>());
        private volatile boolean completed;
        private volatile Object result;
        private volatile String error;

        void record(Object value, boolean complete) {
            if (complete) {
                result = value;
                completed = true;
            } else {
                progress.add(value);
            }
        }

        /** Values given to setProgressData, in order. */
        public List<Object> getProgress() {
            return new ArrayList<>(progress);
        }

        public boolean isCompleted() {
            return completed;
        }

        /** The value completed with (or a sync method's return value). */
        public Object getResult() {
            return result;
        }

        /** Why the call failed (no such namespace/method, not annotated, threw), or null. */
        public String getError() {
            return error;
        }
    }

    public class HandlerCall {
        public final String method;
        public final Object[] args;
        final int callbackId;

        HandlerCall(String method, Object[] args, int callbackId) {
            this.method = method;
            this.args = args;
            this.callbackId = callbackId;
        }

        /** TEST hook: the page's handler returns value (what it returns to OnReturnValue). */
        public void returnValue(Object value) {
            returnFromPage(callbackId, value, true);
        }
    }
}
