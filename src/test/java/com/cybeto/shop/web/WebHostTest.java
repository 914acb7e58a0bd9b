/*
 * Opens a site page through the /webview route and checks CommonWebActivity's web host. A
 * signed-out user is sent to sign-in before anything loads, and after sign-in the page loads with
 * the session's enggo appended. It then checks that the chrome client's title reaches the toolbar,
 * how the web client handles alipays, weixin and tenpay URLs, and a file chooser round trip that
 * returns the picked URI to the page's callback. start, nextClass and last are shared with the
 * other web tests, and Params describes an image file input.
 */
package com.cybeto.shop.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;
import com.cybeto.common.data.FlagHolder;
import com.cybeto.common.utils.AppUtils;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.stubserver.StubServer;
import com.sankuai.waimai.router.Router;
import com.yg.common_view.JSWebView;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class WebHostTest {

    @Test
    public void sitePageSignsInFirstThenLoadsWithTheTokenAndServesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        String page = AppUtils.INSTANCE.toUrl("/new_arrival");
        // The page URL is encoded into the webUrl parameter because it carries its own query,
        // which would otherwise merge into the route's.
        Router.startUri(app, "/webview?webUrl=" + Uri.encode(page));
        CommonWebActivity web = start(shadowOf(app).getNextStartedActivity(), CommonWebActivity.class);
        JSWebView view = web.findViewById(R.id.webView);
        Ui.waitUntil("sign-in screen", () -> AliYunLoginActivity.class.getName().equals(nextClass(web)));
        // Nothing may load while the user is signed out.
        assertTrue(view.getLoadedUrls().isEmpty());

        Session.signIn("13800000001");
        EventBus.getDefault().post(new FlagHolder(true));
        String loaded = last(view.getLoadedUrls());
        // The token is read back from the enggo parameter of the loaded URL and must map to user
        // 10001 on StubServer.
        assertEquals("10001", StubServer.userBySession(Uri.parse(loaded).getQueryParameter("enggo")).id);
        assertTrue(loaded.startsWith(page + "&enggo="));

        view.getWebChromeClient().onReceivedTitle(view, "新品上架");
        assertEquals("新品上架", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());

        // App-scheme URLs must be reported as handled and passed on as ACTION_VIEW intents that
        // keep their scheme.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=20000067"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("alipays", out.getData().getScheme());
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin", shadowOf(web).getNextStartedActivity().getData().getScheme());
        view.getWebViewClient().shouldOverrideUrlLoading(view, "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1");
        assertEquals("https://shop.example", shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));

        // The array captures what the chooser callback receives. A RESULT_OK result with a data
        // URI must reach the page as exactly that one URI.
        Uri[][] answer = new Uri[1][];
        view.getWebChromeClient().onShowFileChooser(view, uris -> answer[0] = uris, new Params());
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, answer[0]);
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails early if the intent targets a different activity, then builds and sets up the
        // requested type with that intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String nextClass(Activity a) {
        // Consumes the next started intent and returns null when none is pending.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String last(List<String> urls) {
        // Returns null for an empty list instead of throwing.
        return urls.isEmpty() ? null : urls.get(urls.size() - 1);
    }

    /** What a page's <input type="file" accept="image/*"> asks for. */
    static class Params extends WebChromeClient.FileChooserParams {
        /**
         * MODE_OPEN asks for a single existing file; the title, filename hint and intent are left
         * null and capture is off.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
