/*
 * Checks the cart tab of MainNewActivity. Signed out, tapping the tab starts the sign-in activity
 * and shows no web fragment. After Session.signIn and a FlagHolder(true) event,
 * WebBridgeTest.openCart finds the cart page loaded with the session's enggo token. A
 * navigate.switchTab bridge call to /home hides that fragment, and tapping the tab again shows the
 * same fragment and loads the page anew.
 */
package com.cybeto.shop.web;

import static org.junit.Assert.*;

import com.cybeto.common.data.FlagHolder;
import com.cybeto.common.lifecycle.BaseApp;
import com.cybeto.common.utils.AppUtils;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.stubserver.StubServer;
import com.yg.common_view.JSWebView;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class CartTabTest {

    @Test
    public void cartTabOpensTheSignedInUsersCartPageWithTheBridge() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.rb_4).performClick();
        // The first tap goes to sign-in instead of the cart, so no BaseWebFragment may have been
        // added yet.
        assertEquals(AliYunLoginActivity.class.getName(), WebHostTest.nextClass(main));
        assertNull(WebBridgeTest.shown(main, BaseWebFragment.class));

        Session.signIn("13800000002");
        EventBus.getDefault().post(new FlagHolder(true));
        JSWebView page = WebBridgeTest.openCart(main);
        String enggo = AppUtils.INSTANCE.getEnggo(BaseApp.getAppHolder());
        // The enggo token the app holds must be a session that StubServer maps to user 10002, the
        // account just signed in by phone number.
        assertEquals("10002", StubServer.userBySession(enggo).id);
        // toUrl's result already carries a query, so the token is appended with "&enggo=" rather
        // than "?".
        assertEquals(AppUtils.INSTANCE.toUrl("/shopping_cart") + "&enggo=" + enggo, WebHostTest.last(page.getLoadedUrls()));

        BaseWebFragment cart = WebBridgeTest.shown(main, BaseWebFragment.class);
        WebBridgeTest.call(page, "navigate.switchTab", "{\"url\":\"/home\",\"params\":\"\"}");
        Ui.waitUntil("back on the home tab", () -> main.getCurrentTab() == 0 && cart.isHidden());
        // The load count is taken before the second tap so the wait below proves a fresh load, not
        // just that the fragment became visible again.
        int loads = page.getLoadedUrls().size();
        main.findViewById(R.id.rb_4).performClick();
        Ui.waitUntil("the cart again, reloaded", () -> cart.isVisible() && page.getLoadedUrls().size() > loads);
    }
}
