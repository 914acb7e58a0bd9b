/*
 * Follows one flow end to end. A signed-in user opens the main screen, and the tracker is
 * initialised by hand. A tab tap is then recorded with the common parameters, and a request
 * StubServer does not know is reported as an errorRequest event. last reads the newest recorded
 * event.
 */
package com.cybeto.shop.analytics;

import static org.junit.Assert.*;

import android.app.Application;
import com.cybeto.common.lifecycle.BaseApp;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.stubserver.StubServer;
import com.luck.picture.lib.tools.SPUtils;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eventsCarryTheCommonParamsAndFailedRequestsAreReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        Session.signIn("13800000001");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(SPUtils.getInstance().getBoolean("needInitPush"));
        // a first launch (needInitPush not yet stored when YgApp started) records nothing
        assertTrue(tracker.getRecordedEvents().isEmpty());

        tracker.init(app); // what YgApp.onCreate does on a later start, once needInitPush is set
        ShopStartup.init(app);
        // get(0) relies on the list being empty before init, as asserted above, so the start event
        // is the first one recorded.
        Map<String, String> start = tracker.getRecordedEvents().get(0);
        assertEquals(List.of("event", "app", "start", app.getPackageName()), List.of(start.get("event"), start.get("page"), start.get("name"), start.get("value")));
        main.findViewById(R.id.rb_2).performClick();
        Map<String, String> tap = last(tracker);
        assertEquals(List.of("seed", "home", "bottom_tap", "my"), List.of(tap.get("event"), tap.get("page"), tap.get("name"), tap.get("value")));
        // Beyond the event's own fields, every event carries the common parameters: the channel
        // from the app holder and the app version.
        assertEquals(BaseApp.getAppHolder().getChannel(), tap.get("channel"));
        assertEquals("1.1.5", tap.get("app_version"));

        // The request goes through the app's own OkHttpClient, so the app's handling of failed
        // responses applies to this 404.
        OkHttpClient client = (OkHttpClient) RetrofitHolder.retrofit.callFactory();
        try (Response r = client.newCall(new Request.Builder().url(StubServer.url() + "/no/such/page").build()).execute()) {
            assertEquals(404, r.code());
            assertTrue(r.body().string().contains("no endpoint GET /no/such/page"));
        }
        // The error is read as the newest event, so nothing else may be recorded between the
        // response and this read.
        Map<String, String> error = last(tracker);
        assertEquals("errorRequest", error.get("key"));
        assertEquals(StubServer.url() + "/no/such/page", error.get("url"));
        assertEquals("404", error.get("code"));
        assertTrue(error.get("content").contains("no endpoint"));
        assertEquals("1.1.5", error.get("app_version"));
    }

    static Map<String, String> last(AnalyticsTracker tracker) {
        // Throws an index error when nothing has been recorded.
        List<Map<String, String>> events = tracker.getRecordedEvents();
        return events.get(events.size() - 1);
    }
}
