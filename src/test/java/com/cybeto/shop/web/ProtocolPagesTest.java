/*
 * Taps the protocol links on the guide screen's ProtocolDialog and on the sign-in screen, and
 * checks that each one starts CommonWebActivity on the expected agreement or privacy URL. It then
 * checks the two plain web shells. MainActivity loads the site with the manifest's channel in both
 * the URL and the user agent. PrivateActivity renders an HTML page of 20 images and finishes from
 * its toolbar button or the back key. tapLink fires the clickable span under a title, and
 * pageOpenedFrom builds the activity that tap started and reads its last loaded URL.
 */
package com.cybeto.shop.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.GuideActivity;
import com.cybeto.shop.MainActivity;
import com.cybeto.shop.PrivateActivity;
import com.cybeto.shop.R;
import com.cybeto.shop.ui.login.ProtocolDialog;
import com.yg.common_view.JSWebView;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ProtocolPagesTest {

    /** A tap on the linked title in the text (LinkMovementMethod hands it to the span). */
    static void tapLink(TextView text, String title) {
        // The title must be present and covered by a ClickableSpan at its first character;
        // otherwise the empty span array makes the [0] index throw.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(title);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    /** The page the web host opened from a, as loaded. */
    static String pageOpenedFrom(Activity a) {
        // getNextStartedActivity consumes the intent, so each call sees only the activity started
        // by the latest tap; start also asserts that the intent targets CommonWebActivity.
        CommonWebActivity web = WebHostTest.start(shadowOf(a).getNextStartedActivity(), CommonWebActivity.class);
        return WebHostTest.last(((JSWebView) web.findViewById(R.id.webView)).getLoadedUrls());
    }

    @Test
    public void protocolLinksOpenTheAgreementAndPrivacyPages() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView desc = WebBridgeTest.shown(guide, ProtocolDialog.class).requireView().findViewById(R.id.tv_desc);
        tapLink(desc, "《星禾服务使用协议》");
        // No one is signed in here, and the guide's links carry an empty enggo parameter, while
        // the sign-in screen's links below carry none.
        assertEquals("https://app.shop.example/protocol/agreement/?enggo=", pageOpenedFrom(guide));
        tapLink(desc, "《星禾隐私政策》");
        assertEquals("https://app.shop.example/protocol/privacy/?enggo=", pageOpenedFrom(guide));

        AliYunLoginActivity login = Robolectric.buildActivity(AliYunLoginActivity.class).setup().get();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        tapLink(protocol, "《示例隐私政策》");
        assertEquals("https://app.example/protocol/privacy/", pageOpenedFrom(login));
        tapLink(protocol, "《示例服务使用协议》");
        assertEquals("https://app.example/protocol/agreement/", pageOpenedFrom(login));
    }

    @Test
    public void webShellsOpenTheShopSiteAndThePrivacyImages() throws Exception {
        String channel = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.cybeto.shop", PackageManager.GET_META_DATA).metaData.getString("CYBETO_CHANNEL");
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView site = shell.findViewById(R.id.webView);
        assertEquals("https://shop.example?channel=app-" + channel, shadowOf(site).getLastLoadedUrl());
        assertTrue(site.getSettings().getUserAgentString().endsWith(" Channel/" + channel));

        PrivateActivity privacy = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        WebView images = privacy.findViewById(R.id.webView);
        String html = shadowOf(images).getLastLoadDataWithBaseURL().data;
        // Splitting on "<img" gives one more piece than there are tags, so 20 images give 21
        // pieces.
        assertEquals(20, html.split("<img").length - 1);
        Toolbar bar = privacy.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking every ImageButton
        // child reaches it without relying on its index.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(privacy.isFinishing());
        // A fresh instance is built because the first is already finishing; the back key,
        // delivered straight to onKeyDown, must finish it too.
        PrivateActivity again = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
