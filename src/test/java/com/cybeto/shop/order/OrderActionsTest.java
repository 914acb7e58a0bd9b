/*
 * Exercises the actions on order rows against the stub server: cancelling, deleting and confirming
 * receipt, hurrying production, viewing logistics, contacting service, and the address and refund
 * web pages. Every test starts signed in with the first page of five orders loaded, and
 * OrderScreen finds rows by order id.
 */
package com.cybeto.shop.order;

import static com.cybeto.shop.order.OrderScreen.text;
import static com.cybeto.shop.order.OrderScreen.confirm;
import static com.cybeto.shop.order.OrderScreen.serverOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.ui.order.OrderLogisticsFragment;
import com.cybeto.shop.mall.ui.order.OrderRemindersFragment;
import com.cybeto.shop.ui.my.dialog.ContactCustomerServiceDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class OrderActionsTest {
    /**
     * A new screen for each test, set by openOrders.
     */
    OrderScreen s;

    @Before
    public void openOrders() {
        Session.signIn("13800000001");
        s = OrderScreen.openOrdersTab();
        s.waitRows(5);
    }

    @Test
    public void cancelDeleteAndConfirmReceiptChangeServerAndList() {
        s.tap("4002", R.id.tv_cancel_order);
        confirm();
        Ui.waitUntil("cancelled", () -> "订单已取消".equals(text(s.row("4002"), R.id.tv_bottom_text)));
        // Cancelling sets the stored status to 6 and changes the row's bottom text.
        assertEquals(6, serverOrder("4002").get("status").getAsInt());

        s.tap("4002", R.id.tv_delete_order);
        confirm();
        // Deleting removes the row, leaving four, and flags the stored order as deleted.
        s.waitRows(4);
        assertTrue(serverOrder("4002").get("deleted").getAsBoolean());

        s.tap("4004", R.id.tv_confirm_goods);
        confirm();
        Ui.waitUntil("received", () -> "已确认收货".equals(text(s.row("4004"), R.id.tv_confirm_goods)));
        // Confirming receipt sets the stored status to 7.
        assertEquals(7, serverOrder("4004").get("status").getAsInt());
    }

    @Test
    public void reminderLogisticsScheduleServiceAndWebPages() {
        View inProduction = s.row("4003");
        assertEquals("排在60%用户之前", text(inProduction, R.id.tv_progress));
        inProduction.findViewById(R.id.tv_reminder).performClick();
        OrderRemindersFragment reminders = s.shown(OrderRemindersFragment.class);
        Ui.waitUntil("hurried", () -> "加急成功".equals(reminders.mBinding.titleTv.getText().toString()));
        // The hurry is recorded on the order's first package.
        assertTrue(serverOrder("4003").getAsJsonArray("packages").get(0).getAsJsonObject().get("isReminded").getAsBoolean());
        reminders.mBinding.singleTv.performClick();
        Ui.waitUntil("reminded", () -> "已催单".equals(text(s.row("4003"), R.id.tv_reminder)));

        s.tap("4004", R.id.rl_logistics);
        OrderLogisticsFragment logistics = s.shown(OrderLogisticsFragment.class);
        // Order 4004 has two packages, and two logistics streams are listed for it.
        Ui.waitUntil("streams", () -> logistics.mBinding.rvLogistics.getChildCount() == 2);
        logistics.mBinding.tvPhone.performClick();
        // The phone number opens the dialer through a tel: URI started from the orders activity.
        Intent dial = shadowOf(s.activity).getNextStartedActivity();
        assertEquals("tel:95338", dial.getDataString());

        s.fragment().mBinding.customLayout.performClick();
        s.shown(ContactCustomerServiceDialog.class);

        s.tap("4001", R.id.tv_modify_address);
        assertTrue(s.nextWebPage().contains("redirect_name=address_edit&order_id=4001"));
        s.tap("4003", R.id.tv_request_refund);
        // The refund asks for confirmation before its web page opens; the address change does not.
        confirm();
        assertTrue(s.nextWebPage().contains("redirect_name=refund&order_id=4003"));
    }
}
