/*
 * Tests the work page, PieceDetailActivity, and provides the helpers the other community tests
 * share. loaded opens a post through PostNavigator with type 2 and waits for either the title or
 * the error layout. tapAgain steps past the 500 ms click debounce, and likes counts rows in the
 * StubServer "likes" table. bannerPage finds the visible banner image and sub reaches a SKU
 * group's option list. The tests cover the deep link, liking, SKU choice into the web customiser,
 * and the error, off-shelf, closed-customising and owner cases.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.shop.web.CommonWebActivity;
import com.cybeto.stubserver.StubServer;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class WorkPageTest {

    @Test
    public void deepLinkOpensTheWorkLikesAndCustomises() {
        Application app = RuntimeEnvironment.getApplication();
        ProductRouter.getInstance().open(app, "cybeto://shop/post?postId=3101");
        Intent link = shadowOf(app).getNextStartedActivity();
        // The link is resolved by manifest intent filters, then setClass fixes the component so
        // open can build the activity.
        assertEquals(PieceDetailActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        PieceDetailActivity page = open(link.setClass(app, PieceDetailActivity.class));
        CommunityActivityPieceDetailBinding b = page.getBinding();
        Ui.waitUntil("detail", () -> b.titleTv.getText().toString().equals("星空插画壳"));
        assertEquals("阿纸", b.userNameTv.getText().toString());
        assertEquals("商品：照片冲印", b.productNameTv.getText().toString());
        assertEquals("￥1.09", b.priceTv.getText().toString());
        assertEquals("1 / 2", b.indicatorTv.getText().toString());
        // Both tooltip flags are stored through SPUtils once the page shows its tips; the wait
        // checks that each ends up true.
        Ui.waitUntil("one-time tooltips", () -> SPUtils.getInstance().getBoolean("showPieceDetailToolTips")
                && SPUtils.getInstance().getBoolean("showPieceDetailBannerLikeToolTips"));

        // Signed out, a like starts sign-in and stores no like row.
        b.likeLayout.performClick();
        assertEquals(AliYunLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, likes("3101"));

        Session.signIn("13800000001");
        View image = bannerPage(b);
        // Two back-to-back clicks on the banner image form a double tap that likes the post.
        // tapAgain is not used here because its pause would separate the taps.
        image.performClick();
        image.performClick();
        Ui.waitUntil("double-tap like", () -> likes("3101") == 1);
        assertEquals("1", b.likeNumTv.getText().toString());
        // Waits past the debounce window before the unlike tap on likeLayout.
        tapAgain(b.likeLayout);
        Ui.waitUntil("unliked", () -> likes("3101") == 0);
        // With zero likes the count view is hidden rather than showing 0.
        assertEquals(View.GONE, b.likeNumTv.getVisibility());

        b.doneTv.performClick();
        Ui.waitUntil("SKU chooser", () -> page.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment") != null);
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment")).requireView();
        RecyclerView groups = sheet.findViewById(R.id.skuRl);
        Ui.waitUntil("size choices", () -> groups.getChildCount() == 2 && sub(groups, 1).getChildCount() == 2);
        // Picking the second option of group 0 narrows group 1 to a single choice, which is
        // awaited before it is picked; skuBtn then confirms the selection.
        sub(groups, 0).getChildAt(1).performClick();
        Ui.waitUntil("finish choices", () -> sub(groups, 1).getChildCount() == 1);
        sub(groups, 1).getChildAt(0).performClick();
        sheet.findViewById(R.id.skuBtn).performClick();
        Ui.waitUntil("customiser", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // product_id, post_id and topic_id come from post 3101's data, and sku_id 200203 results
        // from the two picks.
        assertEquals(StubServer.url() + "/h5/?redirect_name=one_click_custom&product_id=2002&post_id=3101&topic_id=9001&sku_id=200203",
                web.getStringExtra("webUrl"));
    }

    @Test
    public void errorOffShelfClosedCustomisingAndTheOwnersCart() {
        Session.signIn("13800000001");
        CommunityActivityPieceDetailBinding hidden = loaded("3105");
        // Post 3105 gives the error state: the error layout with its message is shown and the
        // content is hidden.
        assertEquals(View.VISIBLE, hidden.errorLayout.getVisibility());
        assertEquals("内容不存在或已删除", hidden.errorTv.getText().toString());
        assertEquals(View.GONE, hidden.contentLayout.getVisibility());

        CommunityActivityPieceDetailBinding offShelf = loaded("3104");
        offShelf.doneTv.performClick();
        // For an off-shelf product the button only shows a toast, and no activity is started.
        Ui.waitUntil("off-shelf toast", () -> "商品已下架".equals(Ui.toast()));
        assertNull(shadowOf((Activity) offShelf.getRoot().getContext()).getNextStartedActivity());

        CommunityActivityPieceDetailBinding closed = loaded("3103");
        // With customising closed by the author, the button text changes and the cart entry is
        // hidden.
        assertEquals("作者未开放定制权限  同款商品>", closed.doneTv.getText().toString());
        assertEquals(View.GONE, closed.cartTv.getVisibility());

        CommunityActivityPieceDetailBinding own = loaded("3102");
        // On the user's own work 3102 the cart entry shows; tapping it stores SKU 200201 for user
        // 10001 and opens the cart web page.
        assertEquals(View.VISIBLE, own.cartTv.getVisibility());
        own.cartTv.performClick();
        Activity page = (Activity) own.getRoot().getContext();
        Ui.waitUntil("cart page", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(StubServer.url() + "/h5/?redirect_name=shopping_cart", shadowOf(page).getNextStartedActivity().getStringExtra("webUrl"));
        assertTrue(StubServer.table("cartItems").stream().anyMatch(c -> c.get("userId").getAsString().equals("10001")
                && c.get("postId").getAsString().equals("3102") && c.get("skuId").getAsString().equals("200201")));
    }

    /** The work page as PostNavigator (type 2) opens it, once its detail has arrived. */
    static CommunityActivityPieceDetailBinding loaded(String postId) {
        Application app = RuntimeEnvironment.getApplication();
        // PostNavigator starts the page from the application context, so the intent is taken from
        // the application's shadow.
        PostNavigator.INSTANCE.openPost(app, postId, 2);
        CommunityActivityPieceDetailBinding b = open(shadowOf(app).getNextStartedActivity()).getBinding();
        // The condition accepts both outcomes, so this helper also serves posts that load as
        // errors, such as 3105.
        Ui.waitUntil("post " + postId, () -> b.titleTv.length() > 0 || b.errorLayout.getVisibility() == View.VISIBLE);
        return b;
    }

    /** A user's later tap on the same view (taps within 500 ms of the last one are dropped). */
    static void tapAgain(View v) {
        // 600 ms clears the 500 ms debounce with a margin. An interrupt is turned into a test
        // failure instead of being swallowed.
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        v.performClick();
    }

    static PieceDetailActivity open(Intent intent) {
        // setup and visible attach and lay out the views, which the click and child-view checks
        // need.
        return Robolectric.buildActivity(PieceDetailActivity.class, intent).setup().visible().get();
    }

    static long likes(String postId) {
        // Counts every user's like rows for the post, not only the signed-in user's.
        return StubServer.table("likes").stream().filter(l -> l.get("postId").getAsString().equals(postId)).count();
    }

    static View bannerPage(CommunityActivityPieceDetailBinding b) {
        // ViewPager2's first child is its internal RecyclerView, and the view at the current item
        // position is the page on screen.
        RecyclerView pages = (RecyclerView) b.banner.getViewPager2().getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(b.banner.getViewPager2().getCurrentItem());
    }

    static RecyclerView sub(RecyclerView groups, int group) {
        // group is a child index among laid-out rows, not an adapter position, so the group row
        // must already be on screen.
        return groups.getChildAt(group).findViewById(R.id.skuSubRl);
    }
}
