/*
 * Covers an owner managing their own work, post 3102, through the More menu: choosing privacy,
 * opening the edit page and deleting. Each change is checked in the StubServer "posts" table
 * rather than only in the UI. The helpers more, dialog and post are also used by ReportPostTest. A
 * direct HTTP call at the end shows the server refusing to delete post 3101 for this user.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.web.CommonWebActivity;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ManagePostTest {

    @Test
    public void ownerSetsPrivacyEditsAndDeletesTheWork() throws Exception {
        Session.signIn("13800000001");
        CommunityActivityPieceDetailBinding b = WorkPageTest.loaded("3102");
        Activity page = (Activity) b.getRoot().getContext();
        View menu = more(page, b);
        // For the signed-in owner of 3102 the menu hides the report entry.
        assertEquals(View.GONE, menu.findViewById(R.id.reportLayout).getVisibility());
        menu.findViewById(R.id.permissionChooseTv).performClick();
        Ui.waitUntil("privacy choices", () -> dialog(page, "ShowPermissionDialogFragment") != null);
        RecyclerView choices = dialog(page, "ShowPermissionDialogFragment").requireView().findViewById(R.id.itemRl);
        Ui.waitUntil("choices shown", () -> choices.getChildCount() == 2);
        // The second of the two choices sets privacy to 1 on the stored post. The wait polls the
        // table because the change is confirmed only on the server side.
        choices.getChildAt(1).performClick();
        Ui.waitUntil("private", () -> post("3102").get("privacy").getAsInt() == 1);

        // Each action reopens the menu through more, which pauses first so the click debounce does
        // not drop the tap on moreIv.
        more(page, b).findViewById(R.id.editTv).performClick();
        Ui.waitUntil("edit page", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), edit.getComponent().getClassName());
        // The edit page URL is built from the server's base URL, the publish redirect name and the
        // post id.
        assertEquals(StubServer.url() + "/h5/?redirect_name=creation_custom_publish&post_id=3102", edit.getStringExtra("webUrl"));

        more(page, b).findViewById(R.id.deleteTv).performClick();
        Ui.waitUntil("confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming in the common dialog deletes the post and finishes the page, after which the
        // row lookup returns null.
        ShadowDialog.getLatestDialog().findViewById(com.cybeto.common.R.id.tv_agree).performClick();
        Ui.waitUntil("page closes", page::isFinishing);
        assertNull(post("3102"));

        // Skips the UI and posts to the delete endpoint using the app's own Retrofit call factory,
        // so whatever that client adds to its requests applies here too.
        Request refused = new Request.Builder().url(StubServer.url() + "/community/post/delete")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"postId\":\"3101\"}")).build();
        // The reply must contain the 30003 code and post 3101 must still be stored, so the refusal
        // is checked on both sides.
        assertTrue(RetrofitHolder.retrofit.callFactory().newCall(refused).execute().body().string().contains("30003"));
        assertNotNull(post("3101"));
    }

    /** Opens the page's More menu and returns its view. */
    static View more(Activity page, CommunityActivityPieceDetailBinding b) {
        // tapAgain sleeps 600 ms before clicking, because moreIv ignores taps within 500 ms of the
        // previous one and this helper runs several times in a row.
        WorkPageTest.tapAgain(b.moreIv);
        // The fragment can be registered before its view exists, so the wait also requires getView
        // to be non-null before requireView is called.
        Ui.waitUntil("more menu", () -> dialog(page, "MoreDialogFragment") != null && dialog(page, "MoreDialogFragment").getView() != null);
        return dialog(page, "MoreDialogFragment").requireView();
    }

    /**
     * Looks up a fragment by tag in the support FragmentManager and returns null if none is found.
     * It throws ClassCastException if the page is not a FragmentActivity or if the tagged fragment
     * is not a DialogFragment.
     */
    static DialogFragment dialog(Activity page, String tag) {
        return (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Linear scan of the "posts" table by id string, returning the first match or null. The delete
     * check relies on that null.
     */
    static JsonObject post(String id) {
        return StubServer.table("posts").stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }
}
