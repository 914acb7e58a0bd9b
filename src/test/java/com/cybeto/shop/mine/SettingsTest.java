/*
 * Drives the settings screen, opened from the My tab, through a whole account session. It changes
 * the avatar through the gallery, renames the user, rebinds the phone number with an SMS code,
 * toggles recommendation and push, tries both logout entries and signs out. Each step checks the
 * stub server's user record. Where a screen returns a result, finishWith hands it back so the
 * earlier screen updates.
 */
package com.cybeto.shop.mine;

import static com.cybeto.shop.mine.Mine.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.cybeto.common.utils.AppUtils;
import com.cybeto.common.utils.OssManager;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.databinding.ActivitySettingBinding;
import com.cybeto.shop.databinding.ActivityUpdatePhoneBinding;
import com.cybeto.shop.databinding.FragmentMyBinding;
import com.cybeto.shop.ui.main.MyFragment;
import com.cybeto.shop.ui.my.SettingAct;
import com.cybeto.shop.ui.my.UpdatePhoneAct;
import com.cybeto.shop.ui.my.dialog.ContactCustomerServiceDialog;
import com.cybeto.shop.ui.my.dialog.LogoutDialog;
import com.cybeto.shop.ui.my.dialog.ShowPhotoDialog;
import com.cybeto.shop.ui.my.dialog.UpdateNameDialog;
import com.cybeto.stubserver.StubServer;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.entity.LocalMedia;
import java.nio.file.Files;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsEditTheAccountAndSignOut() throws Exception {
        Session.signIn("13800000001");
        MyFragment my = openMyTab();
        FragmentMyBinding m = my.getMBinding();
        Ui.waitUntil("profile", () -> "小印".equals(m.moneyText.getText().toString()));
        m.order.performClick();
        Intent open = next();
        SettingAct setting = Robolectric.buildActivity(SettingAct.class, open).setup().get();
        ActivitySettingBinding s = setting.mBinding;
        // The phone number appears with its middle four digits masked.
        assertEquals("138****0001", s.textView5.getText().toString());

        s.relativeLayout1.performClick();
        click(dialog(setting, ShowPhotoDialog.class), R.id.tv_select_photo);
        allowStorage(setting);
        LocalMedia photo = pick("avatar.jpg").get(0);
        // The upload finishes after the gallery answer returns, so the test waits until the stub
        // user record holds an avatar URL.
        Ui.waitUntil("avatar saved", () -> !StubServer.userByPhone("13800000001").avatar.isEmpty());
        String avatar = StubServer.userByPhone("13800000001").avatar;
        // The object key starts at app/personal/10001/, which holds the user's id. The full URL
        // must be the one OssManager builds for that key, and the stored bytes must equal the
        // picked file.
        String key = avatar.substring(avatar.indexOf("app/personal/10001/"));
        assertEquals(OssManager.getInstance().getObjectUrl(key), avatar);
        assertArrayEquals(Files.readAllBytes(new File(photo.getCompressPath()).toPath()), StubServer.object("shop-media", key));
        Ui.waitUntil("result", () -> shadowOf(setting).getResultIntent() != null);
        // Settings sets a result once the avatar is saved, and delivering that result to main is
        // what updates the My tab's profile.
        finishWith(setting, main, open);
        assertEquals(avatar, my.getMo().getAvatar());

        s.relativeLayout4.performClick();
        UpdateNameDialog name = dialog(setting, UpdateNameDialog.class);
        // Completing without typing a name just closes the dialog.
        click(name, R.id.tv_complete);
        assertNull(dialog(setting, UpdateNameDialog.class));
        s.relativeLayout4.performClick();
        name = dialog(setting, UpdateNameDialog.class);
        ((EditText) name.getDialog().findViewById(R.id.et_name)).setText("印小二");
        click(name, R.id.tv_complete);
        Ui.waitUntil("name saved", () -> "印小二".equals(s.textView4.getText().toString()));
        assertEquals("印小二", StubServer.userByPhone("13800000001").name);

        s.relativeLayout5.performClick();
        Intent rebind = next();
        UpdatePhoneAct phone = Robolectric.buildActivity(UpdatePhoneAct.class, rebind).setup().get();
        ActivityUpdatePhoneBinding p = phone.mBinding;
        p.etCode.setText("13800000009");
        p.sendSms.performClick();
        Ui.waitUntil("code sent", () -> StubServer.latestCaptcha("13800000009") != null);
        // Types whichever of the two codes differs from the one sent, so this first attempt is
        // refused.
        p.etContent.setText("000000".equals(StubServer.latestCaptcha("13800000009")) ? "111111" : "000000");
        p.tvTitle.performClick();
        Ui.waitUntil("wrong code refused", () -> "验证码错误或已过期".equals(Ui.toast()));
        assertFalse(phone.isFinishing());
        p.etContent.setText(StubServer.latestCaptcha("13800000009"));
        p.tvTitle.performClick();
        Ui.waitUntil("rebound", phone::isFinishing);
        // The new number now belongs to the same user id, not to a new account.
        assertEquals("10001", StubServer.userByPhone("13800000009").id);
        finishWith(phone, setting, rebind);
        assertEquals("138****0009", s.textView5.getText().toString());

        s.switchButton2.performClick();
        // In the stub settings, 1 marks recommendation off and push off, and 0 marks push back on;
        // the push SDK's state has to follow each change.
        Ui.waitUntil("recommendation off", () -> StubServer.userByPhone("13800000009").settings.showRecommendInfo == 1);
        s.switchButton1.performClick();
        Ui.waitUntil("push off", () -> StubServer.userByPhone("13800000009").settings.appPushSwitch == 1);
        assertFalse(PushManager.getInstance().isPushTurnedOn(setting));
        s.switchButton1.performClick();
        Ui.waitUntil("push on", () -> StubServer.userByPhone("13800000009").settings.appPushSwitch == 0);
        assertTrue(PushManager.getInstance().isPushTurnedOn(setting));

        s.textView3.performClick();
        // The logout dialog opened from textView3 does not sign out; its logout button leads to
        // the customer service dialog.
        click(dialog(setting, LogoutDialog.class), R.id.tv_logout);
        assertNull(dialog(setting, LogoutDialog.class));
        assertNotNull(dialog(setting, ContactCustomerServiceDialog.class));

        s.textView6.performClick();
        click(dialog(setting, LogoutDialog.class), R.id.tv_logout);
        Ui.waitUntil("signed out", setting::isFinishing);
        // After sign-out the value read by getEnggo is empty, main is on its first tab, and the
        // rl_login view is visible.
        assertEquals("", AppUtils.INSTANCE.getEnggo(setting));
        assertEquals(0, main.getCurrentTab());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
    }
}
