/*
 * Checks push delivery and the notification-permission nudge for a signed-in user. The first test
 * covers several steps. Opening the main screen binds the device's push client id to user 10001 on
 * StubServer. The settings switch stores a server-side flag that decides whether a test message
 * posts a notification. Tapping a notification goes through PushRedirectActivity, which starts the
 * link and the home screen. The second test covers the nudge, which a FlagHolder event triggers,
 * limited by the "login_notification" preference to once a day. It also checks that the nudge
 * opens the app's system notification settings and that the device is bound again on resume after
 * an unbind.
 */
package com.cybeto.shop.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import com.cybeto.common.api.ApiService;
import com.cybeto.common.data.FlagHolder;
import com.cybeto.common.net.RequestBodies;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.ui.main.MyFragment;
import com.cybeto.shop.ui.my.SettingAct;
import com.cybeto.stubserver.StubServer;
import com.igexin.sdk.PushManager;
import com.yg.push.CheckNotificationDialog;
import com.yg.push.PushRedirectActivity;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(AppTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow exposes the posted notifications and lets the tests switch the app's notification
     * permission.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    @Test
    public void signedInDeviceGetsPushesThatOpenTheirLinkUnlessSwitchedOff() throws Exception {
        Session.signIn("13800000001");
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        // Binding happens in the background after the main screen opens, so the test polls the
        // server's device list.
        Ui.waitUntil("device bound", () -> !StubServer.devices("10001").isEmpty());
        // The bound record stores the client id that the push SDK reports for this app.
        assertEquals(PushManager.getInstance().getClientid(app), StubServer.devices("10001").get(0).info.get("clientId").getAsString());

        main.get().findViewById(R.id.rb_2).performClick();
        // rb_2 shows the profile tab. The wait lasts until MyFragment has its data, so its bound
        // views exist.
        Ui.waitUntil("profile", () -> my(main.get()) != null && my(main.get()).getMo() != null);
        my(main.get()).getMBinding().order.performClick();
        // The view named order starts SettingAct, and its started intent is used to build the
        // settings screen here.
        ActivityController<SettingAct> settings = Robolectric.buildActivity(SettingAct.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        settings.get().mBinding.switchButton1.performClick();
        // The first click turns push off, which the server stores as appPushSwitch 1. Turning it
        // back on stores 0.
        Ui.waitUntil("push off saved", () -> StubServer.userByPhone("13800000001").settings.appPushSwitch == 1);
        // With push off, deliverTestMessage returns false and no notification is posted.
        assertFalse(PushManager.deliverTestMessage(app, payload("cybeto://shop/main?switchTab=2")));
        assertTrue(notifications.getAllNotifications().isEmpty());
        settings.get().mBinding.switchButton1.performClick();
        Ui.waitUntil("push on saved", () -> StubServer.userByPhone("13800000001").settings.appPushSwitch == 0);

        // Both activities are torn down, so the next message arrives with no screen open.
        settings.pause().stop().destroy();
        main.pause().stop().destroy();
        assertTrue(PushManager.deliverTestMessage(app, payload("cybeto://shop/main?switchTab=3")));
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("新品上架", n.extras.getString(Notification.EXTRA_TITLE));
        // Clears earlier starts, so the next started activity is the one the notification tap
        // caused.
        shadowOf(app).clearNextStartedActivities();
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(PushRedirectActivity.class.getName(), tap.getComponent().getClassName());
        PushRedirectActivity redirect = Robolectric.buildActivity(PushRedirectActivity.class, tap).setup().get();
        // The redirect finishes right away after starting two activities. The checks below tell
        // the two apart by their data.
        assertTrue(redirect.isFinishing());
        Intent link = shadowOf(redirect).getNextStartedActivity();
        Intent home = shadowOf(redirect).getNextStartedActivity();
        assertEquals("demoapp://shop/main?switchTab=0", home.getDataString());
        assertEquals("cybeto://shop/main?switchTab=3", link.getDataString());
        // The demoapp home uri and the cybeto link both resolve to MainNewActivity.
        for (Intent i : new Intent[] {home, link}) {
            assertEquals(MainNewActivity.class.getName(), app.getPackageManager().resolveActivity(i, 0).activityInfo.name);
        }
        // Opening the main screen with the link selects tab 3, as switchTab=3 asks.
        assertEquals(3, Robolectric.buildActivity(MainNewActivity.class, link).setup().get().getCurrentTab());
    }

    @Test
    public void notificationNudgeShowsOncePerDayAndReRegistersAfterSettings() throws Exception {
        // Notifications are disabled so the app has a reason to show the nudge.
        notifications.setNotificationsEnabled(false);
        Session.signIn("13800000001");
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        MainNewActivity main = controller.get();
        // Posting FlagHolder(true) on EventBus is what leads the main screen to show the nudge.
        EventBus.getDefault().post(new FlagHolder(true));
        Ui.waitUntil("nudge", () -> nudge(main) != null);
        nudge(main).requireDialog().findViewById(R.id.iv_close).performClick();
        EventBus.getDefault().post(new FlagHolder(true));
        // After iv_close, a second post on the same day shows no nudge.
        Ui.waitUntil("no second nudge today", () -> nudge(main) == null);

        // Moving the stored time back 24 hours lets the next post show the nudge again.
        PrefsHelper.putValue("login_notification", System.currentTimeMillis() - 24 * 3600_000L);
        EventBus.getDefault().post(new FlagHolder(true));
        Ui.waitUntil("nudge the next day", () -> nudge(main) != null);
        // Tapping iv_bg opens the system notification settings for this package.
        nudge(main).requireDialog().findViewById(R.id.iv_bg).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        OkHttpClient client = (OkHttpClient) RetrofitHolder.retrofit.callFactory();
        // Waits until OkHttp has no calls running, so the app's own bind calls cannot land after
        // the unbind below.
        Ui.waitUntil("binds done", () -> client.dispatcher().runningCallsCount() == 0);
        RetrofitHolder.retrofit.create(ApiService.class).unbindDevice(RequestBodies.createJsonBody(
                Map.of("clientId", PushManager.getInstance().getClientid(app)))).execute();
        // The unbind is sent straight through ApiService and leaves user 10001 with no devices.
        assertTrue(StubServer.devices("10001").isEmpty());
        notifications.setNotificationsEnabled(true);
        // Notifications are enabled again, then the pause and resume act out a return from
        // settings, which makes the app bind the device again.
        controller.pause().resume();
        Ui.waitUntil("device bound again", () -> !StubServer.devices("10001").isEmpty());
    }

    static byte[] payload(String jumpUrl) {
        // jumpUrl is pasted into the JSON as is, so it must not contain a quote or a backslash.
        return ("{\"title\":\"新品上架\",\"content\":\"去看看\",\"jumpUrl\":\"" + jumpUrl + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    static MyFragment my(FragmentActivity a) {
        // Returns the first MyFragment among the activity's top-level fragments, or null.
        for (Object f : a.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return (MyFragment) f;
        return null;
    }

    static CheckNotificationDialog nudge(FragmentActivity a) {
        List<?> fragments = a.getSupportFragmentManager().getFragments();
        // Returns the nudge dialog if it is among the top-level fragments, or null once dismissed.
        for (Object f : fragments) if (f instanceof CheckNotificationDialog) return (CheckNotificationDialog) f;
        return null;
    }
}
