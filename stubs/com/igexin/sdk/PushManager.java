// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served). No push server exists: initialize() makes a
// client id (kept in SharedPreferences) and hands it to the app's GTIntentService; a TEST hands a pass-through message to
// that service with deliverTestMessage(). While push is turned off nothing is delivered.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "GTSDK";
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final String KEY_PUSH_ON = "push_on";
    private static final PushManager INSTANCE = new PushManager();

    private volatile boolean mInitialized;
    private Class<? extends GTIntentService> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        String clientId = prefs(context).getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            // The client id is made and kept on the device, whereas the real SDK gets it from
            // Getui's server after registering.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        mInitialized = true;
        postClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        mIntentService = intentService;
    }

    /** The client id, or null before initialize. */
    public String getClientid(Context context) {
        return mInitialized ? prefs(context).getString(KEY_CLIENT_ID, null) : null;
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean(KEY_PUSH_ON, true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
        postClientId(context);
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, false).apply();
    }

    private void postClientId(Context context) {
        final Context app = context.getApplicationContext();
        final String clientId = getClientid(app);
        if (clientId == null || !isPushTurnedOn(app)) return;
        new Handler(Looper.getMainLooper()).post(() ->
                deliver(app, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId)));
    }

    /**
     * TEST hook (no push server exists): hands a pass-through message with this payload to the app's GTIntentService,
     * as the push server would. Returns false (nothing delivered) before initialize, while push is turned off, or when
     * the app has no GTIntentService.
     */
    public static boolean deliverTestMessage(Context context, byte[] payload) {
        Context app = context.getApplicationContext();
        if (!INSTANCE.mInitialized || !INSTANCE.isPushTurnedOn(app)) return false;
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId(UUID.randomUUID().toString());
        message.setMessageId(UUID.randomUUID().toString());
        message.setPayloadId(UUID.randomUUID().toString());
        message.setPayload(payload);
        message.setClientId(INSTANCE.getClientid(app));
        message.setPkgName(app.getPackageName());
        return INSTANCE.deliver(app, new Intent().putExtra(GTIntentService.EXTRA_MESSAGE, message));
    }

    private boolean deliver(Context context, Intent intent) {
        Class<? extends GTIntentService> serviceClass = mIntentService != null ? mIntentService : manifestIntentService(context);
        if (serviceClass == null) {
            Log.w(TAG, "no GTIntentService registered or declared; nothing delivered");
            return false;
        }
        try {
            // Builds the service by reflection and calls its callbacks directly with the
            // application context, whereas the SDK starts it as an Android service, so no service
            // lifecycle runs here.
            serviceClass.getDeclaredConstructor().newInstance().dispatch(context, intent);
            return true;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + serviceClass.getName(), e);
            return false;
        }
    }

    private static Class<? extends GTIntentService> manifestIntentService(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return null;
            for (ServiceInfo service : info.services) {
                try {
                    Class<?> c = Class.forName(service.name);
                    if (GTIntentService.class.isAssignableFrom(c)) return c.asSubclass(GTIntentService.class);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
