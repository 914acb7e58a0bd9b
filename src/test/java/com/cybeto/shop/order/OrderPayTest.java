/*
 * Drives the orders tab of the main screen through Alipay and WeChat payments, then checks the
 * app's pay reports and the orders kept by StubServer. Each test starts signed in, with the order
 * list loaded to five rows. pay opens the pay sheet from a row and confirms it. returnAndCheck
 * acts out a return from WeChat with no answer and confirms the waiting dialog so the app asks the
 * server. weChatAnswers delivers WeChat's late answer to the pay entry activity. lastPayState
 * reads only the analytics events recorded after a given count, so callers take that count before
 * they act.
 */
package com.cybeto.shop.order;

import static com.cybeto.shop.order.OrderScreen.confirm;
import static com.cybeto.shop.order.OrderScreen.serverOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.alipay.sdk.app.PayTask;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.cybeto.shop.mall.ui.order.PayFragment;
import com.cybeto.shop.wxapi.WXPayEntryActivity;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class OrderPayTest {
    /**
     * A fresh screen is opened before each test and shared by all the helpers.
     */
    OrderScreen s;

    @Before
    public void openOrders() {
        // Signs in before the screen opens, so the order list is requested with this user's
        // session.
        Session.signIn("13800000001");
        AnalyticsTracker.getInstance().init(RuntimeEnvironment.getApplication()); // as YgApp does once needInitPush is set
        s = OrderScreen.openOrdersTab();
        // rows() is -1 until the order fragment and its adapter exist, so this wait also covers a
        // list that has not loaded yet.
        s.waitRows(5);
    }

    /** 去支付 on the order, then 确认支付 with Alipay (the sheet's default here) or WeChat. */
    void pay(String orderId, boolean weChat) {
        // tap sleeps 510 ms first, so the app's click throttle does not drop this click.
        s.tap(orderId, R.id.tv_go_pay);
        // Waits until the sheet appears among the order fragment's child fragments.
        PayFragment sheet = s.shown(PayFragment.class);
        // Without this click, the sheet's default Alipay channel is used.
        if (weChat) sheet.mBinding.rlWechat.performClick();
        sheet.mBinding.tvPay.performClick();
        // Waits for the sheet to close, so a later pay call cannot find this sheet still open.
        Ui.waitUntil("pay sheet closed", () -> s.find(PayFragment.class) == null);
    }

    /** Back from WeChat without its answer: the waiting dialog's "paid" button asks the server. */
    void returnAndCheck() {
        // Takes the event count before acting, so the wait below sees only the report this return
        // causes.
        int events = AnalyticsTracker.getInstance().getRecordedEvents().size();
        // The pause and resume act out coming back from WeChat, which brings up the waiting dialog
        // that confirm then clicks.
        s.controller.pause().resume();
        confirm();
        Ui.waitUntil("check answered", () -> lastPayState(events) != null);
    }

    /** The state of the last pay report made after the first `from` events ("1" paid, "2" failed). */
    static String lastPayState(int from) {
        List<Map<String, String>> events = AnalyticsTracker.getInstance().getRecordedEvents();
        String state = null;
        // Keeps the state of the last "pay" event and skips every other event. For example, pay
        // "0", then a click, then pay "2" gives "2".
        for (Map<String, String> e : events.subList(from, events.size())) if ("pay".equals(e.get("event"))) state = e.get("state");
        // A final state of "0" returns null, the same as having no report, so waits keep polling.
        return "0".equals(state) ? null : state;
    }

    /** WeChat hands its PayResp to the app's pay entry activity, with the intent its SDK builds. */
    static void weChatAnswers(int errCode, String errStr) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        // Writes errCode and errStr into the bundle in the form the SDK reads back.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Robolectric only records the activity this sends. The lines below take that intent, add
        // the wx_token_key extra, and build the entry activity from it by hand.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs the activity's create, start and resume so it handles the response, and
        // destroy then ends it.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().destroy();
    }

    @Test
    public void paidResultReachesTheListAndTheServerCheckMarksPaid() {
        // Queues the result PayTask returns for the next payment. With this result, the app opens
        // the pay_succ page.
        PayTask.setNextResult("9000", "", "{}");
        pay("4001", false);
        Ui.waitUntil("pay_succ page", () -> String.valueOf(s.nextWebPage()).contains("redirect_name=pay_succ&order_id=4001"));
        // The Alipay result alone leaves the server status at 1.
        assertEquals(1, serverOrder("4001").get("status").getAsInt());

        pay("4001", true);
        // Paying 4001 again with WeChat and confirming on return makes the server check report
        // paid ("1") and moves the status to 2.
        returnAndCheck();
        assertEquals("1", lastPayState(0));
        assertEquals(2, serverOrder("4001").get("status").getAsInt());

        // WeChat's success answer (errCode 0), arriving late, also leads to the pay_succ page.
        weChatAnswers(0, "");
        Ui.waitUntil("pay_succ page", () -> String.valueOf(s.nextWebPage()).contains("redirect_name=pay_succ&order_id=4001"));
    }

    @Test
    public void unpaidAnswersLeaveTheOrderWaiting() {
        // No Alipay result is queued here, and the test expects Alipay's answer to show the cancel
        // message as a toast.
        pay("4002", false);
        Ui.waitUntil("Alipay's answer", () -> "用户中途取消".equals(Ui.toast()));

        pay("4002", true);
        returnAndCheck();
        assertEquals("2", lastPayState(0));
        // errCode -2 comes back as a toast of errStr.
        weChatAnswers(-2, "用户取消");
        Ui.waitUntil("WeChat's answer", () -> "用户取消".equals(Ui.toast()));
        // Neither unpaid answer changes the order: the status stays 1 and payAt stays empty.
        assertEquals(1, serverOrder("4002").get("status").getAsInt());
        assertTrue(serverOrder("4002").get("payAt").getAsString().isEmpty());
    }

    @Test
    public void paymentsTheServerRefusesAreReportedAndTheListStays() {
        pay("4002", true);
        // Holding the store's lock stops the server from reading these rows halfway through the
        // change.
        synchronized (StubServer.store()) {
            for (JsonObject o : StubServer.store().table("orders")) {
                if (o.get("orderId").getAsString().equals("4002")) o.addProperty("deleted", true); // deleted elsewhere before the check
                if (o.get("orderId").getAsString().equals("4001")) o.addProperty("status", 6); // cancelled elsewhere after the list loaded
            }
        }
        returnAndCheck();
        // The check for the deleted order is reported as failed ("2"), and the server's message is
        // toasted.
        assertEquals("2", lastPayState(0));
        Ui.waitUntil("check refused", () -> "订单不存在".equals(Ui.toast()));

        pay("4001", false);
        // 4001 still shows as payable in the loaded list, but the server refuses to start paying a
        // cancelled order.
        Ui.waitUntil("launch refused", () -> "订单当前不可支付".equals(Ui.toast()));
        assertFalse(s.activity.isFinishing());
    }
}
