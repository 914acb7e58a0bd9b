/*
 * Exercises the JavaScript bridge of the app's web pages. call runs a page method on a thread
 * named JavaBridge and returns its PageCall, and answer waits for that call to complete and parses
 * its JSON result. shown, nextStarted, openCart and openOrderPage locate fragments, started
 * intents and pages, and CartTabTest reuses several of them. The first test drives one order page
 * through navigate.to, pay.requestPayment, pay.paySuccess, navigate.backTo and navigate.switchTab.
 * The second runs photo.chooseImage through its permission explanation, the picture selector and
 * an upload to StubServer's shop-media bucket.
 */
package com.cybeto.shop.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alipay.sdk.app.PayTask;
import com.cybeto.common.dialog.CommonAgreeDialog;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.ui.order.OrderFragment;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.stubserver.StubServer;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yg.common_view.JSWebView;
import com.yg.push.CheckNotificationDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import wendu.dsbridge.DWebView.PageCall;

@RunWith(AppTestRunner.class)
public class WebBridgeTest {

    /** The signed-in user's cart tab: its page in the tab's fragment. */
    static JSWebView openCart(MainNewActivity main) {
        // Waits for the fragment to exist and be visible before reading its view, because
        // requireView throws until the view has been created.
        main.findViewById(R.id.rb_4).performClick();
        Ui.waitUntil("the cart tab", () -> shown(main, BaseWebFragment.class) != null && shown(main, BaseWebFragment.class).isVisible());
        return shown(main, BaseWebFragment.class).requireView().findViewById(R.id.js_webview);
    }

    /** An order's page in the web host, opened as the order list opens it. */
    static CommonWebActivity openOrderPage(MainNewActivity main) {
        // The route joins its parameter with "&"; ProductRouter starts an activity that the shadow
        // records, and start asserts that it is CommonWebActivity. Order 4001 is the one that
        // later pays successfully.
        ProductRouter.getInstance().open(main, "/order_detail&order_id=4001");
        return WebHostTest.start(shadowOf(main).getNextStartedActivity(), CommonWebActivity.class);
    }

    static JSWebView page(CommonWebActivity web) {
        return web.findViewById(R.id.webView);
    }

    /** A page's call, made as DSBridge makes it: on the WebView's JavaBridge thread. */
    static PageCall call(JSWebView page, String method, String json) throws InterruptedException {
        // A one-element array carries the result out of the lambda; join both waits for the call's
        // synchronous part and makes the write visible to this thread. Answers that arrive later
        // show up through isCompleted.
        PageCall[] call = new PageCall[1];
        Thread bridge = new Thread(() -> call[0] = page.callFromPage(method, json), "JavaBridge");
        bridge.start();
        bridge.join();
        // Any error the bridge reports for the call fails the test here, before a caller can use
        // the result.
        assertNull(call[0].getError());
        return call[0];
    }

    static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        // The intent is kept by assigning it inside the predicate, because getNextStartedActivity
        // consumes it and a second read would return null.
        Ui.waitUntil("an activity started", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static JSONObject answer(PageCall call) throws Exception {
        Ui.waitUntil("the page's answer", call::isCompleted);
        // The completed result is expected to be a JSON object string.
        return new JSONObject((String) call.getResult());
    }

    @Test
    public void pageCallsOpenLinksPayGoBackAndSwitchTabs() throws Exception {
        Session.signIn("13800000001");
        ActivityController<MainNewActivity> underneath = Robolectric.buildActivity(MainNewActivity.class).setup();
        MainNewActivity main = underneath.get();
        CommonWebActivity web = openOrderPage(main);
        JSWebView page = page(web);

        // An external link has to leave the app as an ACTION_VIEW intent for the same URL.
        call(page, "navigate.to", "{\"url\":\"https://help.example/faq\"}");
        Intent out = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://help.example/faq", out.getDataString());

        // With no PayTask result set, order 4002 answers succ "0" with errCode "6001". After
        // setNextResult("9000", …), order 4001 succeeds, and the order info sent must contain
        // total_amount=39.90.
        JSONObject unpaid = answer(call(page, "pay.requestPayment", "{\"channel\":\"alipay\",\"orderId\":\"4002\"}"));
        assertEquals("0", unpaid.getString("succ"));
        assertEquals("6001", unpaid.getJSONObject("error").getString("errCode"));
        PayTask.setNextResult("9000", "", "{}");
        assertEquals("1", answer(call(page, "pay.requestPayment", "{\"channel\":\"alipay\",\"orderId\":\"4001\"}")).getString("succ"));
        assertTrue(PayTask.getLastOrderInfo().contains("total_amount=39.90"));

        // Notifications are turned off so that pay.paySuccess has to show CheckNotificationDialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        call(page, "pay.paySuccess", null);
        Ui.waitUntil("notification prompt", () -> shown(web, CheckNotificationDialog.class) != null);

        shadowOf(page).pushEntryToHistory(page.getUrl()); // the page, then a link it followed
        shadowOf(page).pushEntryToHistory(page.getUrl() + "&step=2");
        // With two history entries, backTo by 1 goes back once and leaves the host open; the same
        // call a second time must finish the host instead.
        call(page, "navigate.backTo", "{\"delta\":1}");
        Ui.waitUntil("one page back", () -> shadowOf(page).getGoBackInvocations() == 1);
        assertFalse(web.isFinishing());
        call(page, "navigate.backTo", "{\"delta\":1}");
        Ui.waitUntil("closed", web::isFinishing);

        CommonWebActivity order = openOrderPage(main);
        // The main screen is paused and stopped as it would be beneath the web host. switchTab
        // must finish the order page and select tab 2, and the two orders are checked only after
        // main restarts and resumes.
        underneath.pause().stop();
        call(page(order), "navigate.switchTab", "{\"url\":\"/order_list\",\"params\":\"mark=1\"}");
        Ui.waitUntil("orders tab", () -> order.isFinishing() && main.getCurrentTab() == 2);
        underneath.restart().resume();
        Ui.waitUntil("waiting orders", () -> shown(main, OrderFragment.class) != null && shown(main, OrderFragment.class).getAdapter() != null
                && shown(main, OrderFragment.class).getAdapter().getData().size() == 2);
    }

    @Test
    public void chooseImageAsksPermissionThenUploadsThePickedPhoto() throws Exception {
        Session.signIn("13800000001");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ProductRouter.getInstance().open(main, "/design_custom&product_id=2001");
        CommonWebActivity web = WebHostTest.start(shadowOf(main).getNextStartedActivity(), CommonWebActivity.class);
        // The call returns at once with a pending PageCall; its progress messages and its final
        // answer arrive only after the photo is picked and uploaded.
        PageCall upload = call(page(web), "photo.chooseImage",
                "{\"count\":1,\"guideImg\":\"\",\"cropRatio\":0,\"maxScale\":0,\"minScale\":0,\"scene\":\"design\"}");

        // An explanation dialog comes before any permission request. Tapping tv_agree must request
        // read and then write storage, in that order.
        Ui.waitUntil("the app's explanation", () -> shown(web, CommonAgreeDialog.class) != null);
        shown(web, CommonAgreeDialog.class).requireDialog().findViewById(R.id.tv_agree).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(web).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(ask.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // Both permissions are granted on the application and the result is delivered with 0
        // (PERMISSION_GRANTED) for each, after which the picture selector's activity must start.
        web.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {0, 0});
        assertTrue(nextStarted(web).getComponent().getClassName().startsWith("com.luck.picture.lib."));

        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        // The picked media is marked compressed, with compressPath set to the same temp file, so
        // the upload sends exactly these bytes.
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setCompressed(true);
        picked.setCompressPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(List.of(picked)); // the gallery's answer

        // The first progress message has status start and count 1, and the second has succ 1 and
        // the uploaded url; the final answer has status end and lists that same url first.
        JSONObject end = answer(upload);
        assertEquals("start", new JSONObject((String) upload.getProgress().get(0)).getString("status"));
        assertEquals(1, new JSONObject((String) upload.getProgress().get(0)).getJSONObject("data").getInt("count"));
        JSONObject one = new JSONObject((String) upload.getProgress().get(1)).getJSONObject("data");
        assertEquals(1, one.getInt("succ"));
        assertEquals("end", end.getString("status"));
        assertEquals(one.getString("url"), end.getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("url"));
        // The object key is the url with StubServer's base URL and "/shop-media/" stripped. For
        // example, …/shop-media/app/design/10001/a.jpg gives app/design/10001/a.jpg, which holds
        // the design scene and the signed-in user 10001.
        String key = one.getString("url").substring((StubServer.url() + "/shop-media/").length());
        assertTrue(key.startsWith("app/design/10001/"));
        assertArrayEquals(bytes, StubServer.object("shop-media", key));
    }

    /**
     * Searches only the fragments added to this activity's support manager, not child fragments,
     * and returns the first of the type or null.
     */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
