/*
 * Covers reporting a work from the More menu. Signed out, the report entry leads to
 * AliYunLoginActivity. Signed in, it starts ReportActivity, which rejects a blank reason, stores a
 * real one in the StubServer "reports" table and finishes. A second report of the same post is
 * refused by the server, and the test then checks that the loading dialog is dismissed and the
 * page stays open.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.community.databinding.CommunityActivityReportBinding;
import com.cybeto.shop.community.ui.ReportActivity;
import com.cybeto.stubserver.StubServer;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ReportPostTest {

    @Test
    public void reportNeedsSignInAndAReasonAndClearsTheLoadingOnFailure() {
        CommunityActivityPieceDetailBinding b = WorkPageTest.loaded("3101");
        Activity page = (Activity) b.getRoot().getContext();
        // No one is signed in yet, so this tap must route to sign-in instead of the report page.
        ManagePostTest.more(page, b).findViewById(R.id.reportTv).performClick();
        Ui.waitUntil("sign-in page", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AliYunLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        Session.signIn("13800000001");
        ManagePostTest.more(page, b).findViewById(R.id.reportTv).performClick();
        Ui.waitUntil("report page", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        CommunityActivityReportBinding r = report.getBinding();
        // A reason made only of spaces is rejected like an empty one, so the input is trimmed
        // before it is checked.
        r.contentEt.setText("  ");
        r.doneTv.performClick();
        Ui.waitUntil("reason asked", () -> "请填写理由".equals(Ui.toast()));
        r.contentEt.setText("盗用他人作品");
        // tapAgain is needed because doneTv already took a tap within the 500 ms debounce window.
        WorkPageTest.tapAgain(r.doneTv);
        Ui.waitUntil("reported", report::isFinishing);
        // Matches post 3101, user 10001 (the id these tests check for the phone signed in above)
        // and the exact reason text; exactly one row is expected.
        assertEquals(1, StubServer.table("reports").stream().filter(x -> x.get("postId").getAsString().equals("3101")
                && x.get("userId").getAsString().equals("10001") && x.get("body").getAsString().equals("盗用他人作品")).count());

        // Reusing the same intent builds a fresh ReportActivity for the same post, and the table
        // staying at one row shows the duplicate was not stored.
        ReportActivity again = Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
        again.getBinding().contentEt.setText("重复举报");
        again.getBinding().doneTv.performClick();
        // Captured straight after the click, so this is the loading dialog opened by this submit.
        Dialog loading = ShadowDialog.getLatestDialog();
        Ui.waitUntil("loading cleared", () -> !loading.isShowing());
        assertFalse(again.isFinishing());
        assertEquals(1, StubServer.table("reports").size());
    }
}
