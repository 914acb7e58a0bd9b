/*
 * Covers signing in: by SMS code through AliYunLoginActivity, refusals that keep the user signed
 * out, tab access by kind of account, the app's init config, and signing in or binding with
 * WeChat. enggo reads the session cookie from the app's persistent cookie jar, and the signed-in
 * checks rely on it. tap waits out the 500 ms click throttle and then runs the main looper.
 * weChatAnswers sends a SendAuth response through the SDK's channel. installWeChat registers a
 * WeChat package with the signature the SDK compares. offerMerge runs the bind-phone flow until
 * MergeDialog appears, for the two merge tests.
 */
package com.cybeto.shop.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.cybeto.common.api.ApiService;
import com.cybeto.common.model.AppUpdateModel;
import com.cybeto.common.net.RequestBodies;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.common.utils.SearchRedirectConfig;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.web.BaseWebFragment;
import com.cybeto.shop.wxapi.WXEntryActivity;
import com.cybeto.stubserver.StubServer;
import com.franmon.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import com.yg.third_login.ui.BindPhoneActivity;
import com.yg.third_login.ui.MergeDialog;
import java.lang.reflect.Field;
import java.util.Map;
import okhttp3.Cookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SignInTest {

    @Test
    public void smsCodeSignInFromTheLoginBar() {
        // A signed-out start shows the login bar.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View bar = main.findViewById(R.id.rl_login);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // openSignIn taps the login bar and builds the AliYunLoginActivity it started.
        AliYunLoginActivity login = openSignIn(main);

        View getCode = login.findViewById(R.id.tv_again_code);
        // Ten digits keep the get-code button hidden, and eleven digits show it.
        type(login, R.id.et_phone, "1390000000");
        assertEquals(View.GONE, getCode.getVisibility());
        type(login, R.id.et_phone, "13900000009");
        assertEquals(View.VISIBLE, getCode.getVisibility());
        tap(getCode);
        // The button disables itself as soon as it is tapped.
        assertFalse(getCode.isEnabled());
        // latestCaptcha returns the code the server most recently issued for the phone, or null.
        Ui.waitUntil("an SMS code", () -> StubServer.latestCaptcha("13900000009") != null);

        type(login, R.id.et_code, StubServer.latestCaptcha("13900000009"));
        // The login button is enabled with a phone and a code even before the agreement box is
        // ticked.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        tap(login.findViewById(R.id.iv_protocol));
        tap(login.findViewById(R.id.tv_login));
        Ui.waitUntil("signed in", login::isFinishing);
        // The session cookie now maps to the new phone's user on the server.
        assertEquals("13900000009", StubServer.userBySession(enggo()).phone);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void wrongCodeOrUntickedBoxKeepsTheUserSignedOut() {
        AliYunLoginActivity login = Robolectric.buildActivity(AliYunLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "23800000002");
        tap(login.findViewById(R.id.tv_again_code));
        // A number starting with 2 is refused by the server, which answers with this toast.
        Ui.waitUntil("the server's refusal", () -> "请输入正确的手机号".equals(Ui.toast()));

        type(login, R.id.et_phone, "13800000002");
        tap(login.findViewById(R.id.tv_again_code));
        Ui.waitUntil("an SMS code", () -> StubServer.latestCaptcha("13800000002") != null);
        String code = StubServer.latestCaptcha("13800000002");

        type(login, R.id.et_code, code);
        tap(login.findViewById(R.id.tv_login));
        // With the box still unticked, the app shows the reminder, and the screen stays open.
        Ui.waitUntil("the box's reminder", () -> "请先阅读并同意平台协议".equals(Ui.toast()));

        // Picks a code that differs from the issued one: "000000", or "111111" if the issued code
        // is "000000".
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.iv_protocol));
        tap(login.findViewById(R.id.tv_login));
        Ui.waitUntil("the server's answer", () -> "验证码错误或已过期".equals(Ui.toast()));
        assertFalse(login.isFinishing());
        // No session cookie was stored.
        assertNull(enggo());
    }

    @Test
    public void cartAndOrdersTabsOpenOnlyForASignedInPhoneUser() {
        MainNewActivity main = startMain();
        // Signed out, both rb_4 and rb_3 start sign-in, and the tab stays at 0.
        tap(main.findViewById(R.id.rb_4));
        assertEquals(AliYunLoginActivity.class.getName(), nextStarted(main));
        tap(main.findViewById(R.id.rb_3));
        assertEquals(AliYunLoginActivity.class.getName(), nextStarted(main));
        assertEquals(0, main.getCurrentTab());

        // Signs in through the WeChat login API with an account that has no phone. The session
        // exists, yet the cart tab still sends the user to sign-in.
        RetrofitHolder.retrofit.create(ApiService.class)
                .loginThirdParty(RequestBodies.createJsonBody(Map.of("code", "wx-code-10003", "type", "wechat"))).blockingFirst();
        assertNotNull(enggo());
        main = startMain();
        tap(main.findViewById(R.id.rb_4));
        assertEquals(AliYunLoginActivity.class.getName(), nextStarted(main));

        Session.signIn("13800000001");
        main = startMain();
        tap(main.findViewById(R.id.rb_4));
        // Runs the tab's fragment transaction, so the visibility check below sees it.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BaseWebFragment && f.isVisible()));
        tap(main.findViewById(R.id.rb_3));
        // For a phone user, rb_3 switches to tab 2 and starts no activity.
        assertEquals(2, main.getCurrentTab());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void appInitFillsSearchRedirectsAndHandsOnTheUpdate() {
        Session.signIn("13800000001");
        MainNewActivity main = startMain();
        SearchRedirectConfig config = SearchRedirectConfig.getInstance();
        // These values come from the server's init answer, which startMain waits for.
        assertTrue(config.getPaused());
        assertFalse(config.isRedirectAllowed());
        assertEquals(StubServer.url() + "/h5/coupon", config.getRedirectUrl("优惠券"));
        // The update info the init answer carries is handed on through the view model's live data.
        AppUpdateModel update = main.mMainViewModel.getAppUpdateLiveData().getValue();
        assertEquals(15, update.getVersionCode());
        assertEquals(StubServer.url() + "/download/shop-1.1.5.apk", update.getDownload());
    }

    @Test
    public void weChatSignInSignsAPhoneUserIn() throws Exception {
        PrefsHelper.putValue("agree_protocol", true);
        // Without this package, the SDK would not see WeChat as installed.
        installWeChat();
        MainNewActivity main = startMain();
        AliYunLoginActivity login = openSignIn(main);
        tap(login.findViewById(R.id.iv_protocol));
        tap(login.findViewById(R.id.iv_wx));
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The auth request's scope is read back from the intent's extras.
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);

        // wechatCode gives the code the server maps to this openid, whose account is user 10001.
        weChatAnswers(StubServer.wechatCode("wx-openid-10001"));
        Ui.waitUntil("signed in", login::isFinishing);
        assertEquals("10001", StubServer.userBySession(enggo()).id);
        assertEquals(View.GONE, main.findViewById(R.id.rl_login).getVisibility());
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOneAndMergesIntoItsAccount() {
        BindPhoneActivity bind = offerMerge();
        // The agree button of MergeDialog becomes enabled some time after the dialog opens, hence
        // the wait.
        View agree = fragment(bind, MergeDialog.class).requireView().findViewById(R.id.tv_agree);
        Ui.waitUntil("agree enabled", agree::isEnabled);
        tap(agree);
        Ui.waitUntil("merged", bind::isFinishing);
        // After the merge, the session's user is phone account 10002, which now holds the WeChat
        // openid.
        assertEquals("wx-openid-10003", StubServer.userBySession(enggo()).wechatOpenId);
        assertEquals("10002", StubServer.userBySession(enggo()).id);
    }

    @Test
    public void aMergeTheServerRefusesIsShownOnTheBindScreen() {
        BindPhoneActivity bind = offerMerge();
        // The merge is asked for again elsewhere, so the code this screen holds is stale.
        ApiService api = RetrofitHolder.retrofit.create(ApiService.class);
        api.requestPhoneCaptcha(RequestBodies.createJsonBody(Map.of("phone", "13800000002"))).blockingFirst();
        // Binds with the token the bind screen received in its token extra and a freshly issued
        // code.
        api.bindPhone(RequestBodies.createJsonBody(Map.of("phone", "13800000002", "code", StubServer.latestCaptcha("13800000002"),
                "enggo", bind.getIntent().getStringExtra("token")))).blockingFirst();
        View agree = fragment(bind, MergeDialog.class).requireView().findViewById(R.id.tv_agree);
        Ui.waitUntil("agree enabled", agree::isEnabled);
        tap(agree);
        Ui.waitUntil("the server's refusal", () -> "合并已失效，请重新绑定".equals(Ui.toast()));
        // After the refusal toast, the bind screen stays open.
        assertFalse(bind.isFinishing());
    }

    /** A WeChat account without a phone signs in, types a phone that has an account, and is offered the merge. */
    static BindPhoneActivity offerMerge() {
        AliYunLoginActivity login = Robolectric.buildActivity(AliYunLoginActivity.class).setup().get();
        weChatAnswers("wx-code-10003");
        // The login screen finishes and starts BindPhoneActivity, because this WeChat account has
        // no phone.
        Ui.waitUntil("bind screen", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();

        type(bind, R.id.et_phone, "13800000002");
        tap(bind.findViewById(R.id.tv_again_code));
        Ui.waitUntil("an SMS code", () -> StubServer.latestCaptcha("13800000002") != null);
        type(bind, R.id.et_code, StubServer.latestCaptcha("13800000002"));
        // Submitting a phone that already has an account brings up MergeDialog rather than
        // finishing.
        tap(bind.findViewById(R.id.loginTv));
        Ui.waitUntil("merge offer", () -> fragment(bind, MergeDialog.class) != null);
        return bind;
    }

    static MainNewActivity startMain() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // A non-null commonInit value means the init request has been answered, and tests that
        // read config or update data rely on this.
        Ui.waitUntil("app init", () -> main.mMainViewModel.getCommonInitLiveData().getValue() != null);
        return main;
    }

    static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    static <T extends Fragment> T fragment(BindPhoneActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A phone with WeChat: the package com.tencent.mm signed with the key the SDK checks. */
    static void installWeChat() throws Exception {
        // Reads the SDK's private signature constant, so the installed package carries the same
        // signature the SDK checks.
        Field key = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        key.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) key.get(null))};
        // Installing through ShadowPackageManager makes the package visible to package queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat hands its sign-in answer to the app's WXEntryActivity through the SDK's channel. */
    static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "enggo_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Unlike the pay helper, this sets no target class. The assertion below checks that the
        // SDK's intent points at WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // setup delivers the answer. The activity is left alive, unlike in the pay helper.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    static AliYunLoginActivity openSignIn(Activity from) {
        from.findViewById(R.id.rl_login).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AliYunLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AliYunLoginActivity.class, next).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap: the screens drop a second tap within 500 ms (ClickThrottle). */
    static void tap(View v) {
        try {
            // Sleeps past the 500 ms throttle window, so this click is not dropped.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test.
        assertTrue(v.performClick());
        // Runs the work the click posted to the main thread before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The enggo session in the app's cookie jar, or null. */
    static String enggo() {
        // Loads the cookies the jar has persisted in SharedPreferences and returns the first named
        // enggo.
        for (Cookie c : new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()).loadAll()) {
            if (c.name().equals("enggo")) return c.value();
        }
        return null;
    }
}
