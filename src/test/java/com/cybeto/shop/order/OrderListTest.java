/*
 * Covers how the orders tab lists and reaches orders. It checks the first user's first and second
 * pages, the tab opened signed out and by deep link, an empty list for a second user, tab
 * switching by event, and a web page that filters the list by status.
 */
package com.cybeto.shop.order;

import static com.cybeto.shop.order.OrderScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.cybeto.common.data.StatusCode;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.web.CommonWebActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import wendu.dsbridge.DWebView;

@RunWith(AppTestRunner.class)
public class OrderListTest {

    @Test
    public void ordersTabShowsTheUsersOrdersPageByPage() {
        Session.signIn("13800000001");
        OrderScreen s = OrderScreen.openOrdersTab();
        s.waitRows(5);
        // Tab index 2 is the orders tab.
        assertEquals(2, s.activity.getCurrentTab());
        View pending = s.row("4001");
        assertEquals("应付: ¥39.90", text(pending, R.id.tv_bottom_text));
        assertEquals("共1个包裹", text(pending, R.id.tv_package_num));
        assertEquals("共2件", text(pending, R.id.tv_product_num));
        assertEquals("共2个包裹", text(s.row("4004"), R.id.tv_package_num));

        // Loading more brings one more order, 4006, at position 5.
        s.fragment().mBinding.refreshLayout.autoLoadMore();
        s.waitRows(6);
        assertEquals("4006", s.fragment().getAdapter().getData().get(5).getOrderId());
    }

    @Test
    public void otherEntriesReachTheTabAndItsStates() {
        // Signed out, opening the tab leaves the main screen on tab 0.
        assertEquals("the tab asks for a login first", 0, OrderScreen.openOrdersTab().activity.getCurrentTab());
        OrderScreen s = OrderScreen.deepLink("cybeto://shop/main?switchTab=2");
        // Opened by deep link while signed out, the tab shows its error view with a retry button.
        Ui.waitUntil("error view", () -> s.activity.findViewById(R.id.status_layout_manager_bt_status_error_click) != null);

        Session.signIn("13800000002");
        s.activity.findViewById(R.id.status_layout_manager_bt_status_error_click).performClick();
        // The second user has no orders, so retrying after sign-in ends on the adapter's empty
        // view once that view is attached and filled.
        Ui.waitUntil("empty view", () -> s.fragment().mBinding.refreshLayout.isAttachedToWindow()
                && s.fragment().getAdapter().hasEmptyView() && s.fragment().getAdapter().getEmptyLayout().getChildCount() > 0);

        // StatusCode events carrying a tab index switch tabs, and the orders fragment is hidden
        // while another tab shows.
        EventBus.getDefault().post(new StatusCode(0));
        Ui.waitUntil("home tab", () -> s.activity.getCurrentTab() == 0 && s.fragment().isHidden());
        EventBus.getDefault().post(new StatusCode(2));
        Ui.waitUntil("orders tab", () -> s.activity.getCurrentTab() == 2 && !s.fragment().isHidden());
    }

    @Test
    public void pageSwitchesToTheOrdersOfOneStatus() {
        Session.signIn("13800000001");
        OrderScreen s = OrderScreen.openOrdersTab();
        s.waitRows(5);
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("webUrl", "https://shop.example/order_list")).setup().get();
        ((DWebView) web.findViewById(R.id.webView)).callFromPage("navigate.switchTab", "{\"url\":\"/order_list\",\"params\":\"mark=1\"}");
        Ui.waitUntil("pending orders only", () -> s.rows() == 2);
        assertTrue(web.isFinishing());
    }
}
