package com.cybeto.shop.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.alipay.sdk.app.PayTask;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.ui.order.OrderFragment;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.yg.common_view.JSWebView;
import com.yg.push.CheckNotificationDialog;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import wendu.dsbridge.DWebView.PageCall;

@RunWith(AppTestRunner.class)
public class WebBridgeTest {

    /** The signed-in user's cart tab: its page in the web host. */
    static CommonWebActivity openCart(MainNewActivity main) {
        try {
            Thread.sleep(510); // the app's click throttle
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        main.findViewById(R.id.rb_4).performClick();
        return WebHostTest.start(shadowOf(main).getNextStartedActivity(), CommonWebActivity.class);
    }

    static JSWebView page(CommonWebActivity web) {
        return web.findViewById(R.id.webView);
    }

    static JSONObject answer(PageCall call) throws Exception {
        Ui.waitUntil("the page's answer", call::isCompleted);
        return new JSONObject((String) call.getResult());
    }

    @Test
    public void pageCallsOpenLinksPayGoBackAndSwitchTabs() throws Exception {
        Session.signIn("13800000001");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        CommonWebActivity web = openCart(main);
        JSWebView page = page(web);

        page.callFromPage("navigate.to", "{\"url\":\"https://help.example/faq\"}");
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://help.example/faq", out.getDataString());

        JSONObject unpaid = answer(page.callFromPage("pay.requestPayment", "{\"channel\":\"alipay\",\"orderId\":\"4002\"}"));
        assertEquals("0", unpaid.getString("succ"));
        assertEquals("6001", unpaid.getJSONObject("error").getString("errCode"));
        PayTask.setNextResult("9000", "", "{}");
        assertEquals("1", answer(page.callFromPage("pay.requestPayment", "{\"channel\":\"alipay\",\"orderId\":\"4001\"}")).getString("succ"));
        assertTrue(PayTask.getLastOrderInfo().contains("total_amount=39.90"));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        page.callFromPage("pay.paySuccess", null);
        Ui.waitUntil("notification prompt", () -> web.getSupportFragmentManager().findFragmentByTag("CheckNotificationDialog") instanceof CheckNotificationDialog);

        page.getWebViewClient().shouldOverrideUrlLoading(page, page.getUrl() + "&step=2");
        page.callFromPage("navigate.backTo", "{\"delta\":1}");
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.callFromPage("navigate.backTo", "{\"delta\":1}");
        assertTrue(web.isFinishing());

        CommonWebActivity cart = openCart(main);
        page(cart).callFromPage("navigate.switchTab", "{\"url\":\"/order_list\",\"params\":\"mark=1\"}");
        assertTrue(cart.isFinishing());
        assertEquals(2, main.getCurrentTab());
        Ui.waitUntil("waiting orders", () -> orders(main) != null && orders(main).getAdapter() != null && orders(main).getAdapter().getData().size() == 2);
    }

    static OrderFragment orders(MainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) return (OrderFragment) f;
        return null;
    }
}
