/*
 * Checks the My tab twice. Signed out, its entries lead to the login screen; signed in, it shows
 * the stub profile, and each entry opens its web page, activity or dialog. Launches are read
 * through next(), and dialogs are found and clicked through the Mine helpers on the shared main
 * activity.
 */
package com.cybeto.shop.mine;

import static com.cybeto.shop.mine.Mine.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import com.cybeto.common.data.FlagHolder;
import com.cybeto.common.net.EnvManager;
import com.cybeto.common.utils.AppUtils;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.databinding.FragmentMyBinding;
import com.cybeto.shop.my.PersonalHomeActivity;
import com.cybeto.shop.my.setting.FeedBackActivity;
import com.cybeto.shop.ui.my.dialog.ContactCustomerServiceDialog;
import com.cybeto.shop.ui.my.dialog.CooperationDialog;
import com.cybeto.shop.ui.my.dialog.CooperationQrCodeDialog;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class MyTabTest {

    @Test
    public void myTabShowsTheProfileAndOpensItsEntries() {
        FragmentMyBinding b = openMyTab().getMBinding();
        assertEquals(View.VISIBLE, b.level.getVisibility());
        assertEquals("0", b.bottomText.getText().toString());
        assertEquals("0", b.title.getText().toString());
        // Signed out, both the address entry and the level entry start the login activity.
        b.address.performClick();
        assertEquals(AliYunLoginActivity.class.getName(), next().getComponent().getClassName());
        b.level.performClick();
        assertEquals(AliYunLoginActivity.class.getName(), next().getComponent().getClassName());

        Session.signIn("13800000001");
        // The signed-in event is what makes the fragment show the profile. The wait ends once the
        // nickname appears.
        EventBus.getDefault().post(new FlagHolder(true));
        Ui.waitUntil("profile", () -> "小印".equals(b.moneyText.getText().toString()));
        assertEquals(View.GONE, b.level.getVisibility());
        assertEquals("10001", b.walletTitle.getText().toString());
        assertEquals("2", b.bottomText.getText().toString());
        assertEquals("0", b.integrationNum.getText().toString());
        assertEquals("12.50 元", b.subtitleText.getText().toString());
        assertEquals("3 张", b.title.getText().toString());

        b.address.performClick();
        assertEquals(AppUtils.INSTANCE.toUrl("/address"), next().getStringExtra("webUrl"));
        b.relTop.performClick();
        assertEquals(AppUtils.INSTANCE.toUrl("/my_wallet"), next().getStringExtra("webUrl"));
        b.walletLl.performClick();
        assertEquals(AppUtils.INSTANCE.toUrl("/coupon"), next().getStringExtra("webUrl"));
        b.collect.performClick();
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
        b.collectionsNum.performClick();
        Intent works = next();
        assertEquals(PersonalHomeActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("0", works.getStringExtra("userId"));
        assertEquals(0, works.getIntExtra("index", -1));
        b.walletLinear.performClick();
        // Same activity as the works entry, opened on its second page.
        assertEquals(1, next().getIntExtra("index", -1));

        b.custom.performClick();
        click(dialog(main, ContactCustomerServiceDialog.class), R.id.tv_online);
        assertEquals(EnvManager.getApiUrl() + "/customer/service/redirect", next().getStringExtra("webUrl"));
        b.custom.performClick();
        click(dialog(main, ContactCustomerServiceDialog.class), R.id.tv_order);
        // The order option switches the main screen to the orders tab, index 2, instead of
        // starting an activity.
        Ui.waitUntil("orders tab", () -> main.getCurrentTab() == 2);

        // Returns to the My tab before opening the cooperation dialog from it.
        main.findViewById(R.id.rb_2).performClick();
        b.balance.performClick();
        click(dialog(main, CooperationDialog.class), R.id.tv_appeal);
        assertEquals(EnvManager.getWebUrl() + "/infringe", next().getStringExtra("webUrl"));
        b.balance.performClick();
        click(dialog(main, CooperationDialog.class), R.id.tv_brand);
        assertEquals(EnvManager.getWebUrl() + "/cooperation", next().getStringExtra("webUrl"));
        b.balance.performClick();
        click(dialog(main, CooperationDialog.class), R.id.tv_purchase);
        // The purchase option closes the cooperation dialog and shows the QR code dialog in its
        // place; the close button then dismisses that dialog.
        assertNull(dialog(main, CooperationDialog.class));
        click(dialog(main, CooperationQrCodeDialog.class), R.id.iv_close);
        assertNull(dialog(main, CooperationQrCodeDialog.class));
    }
}
