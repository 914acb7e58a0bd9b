/*
 * Covers topic-driven template choice. A topic deep link opens TopicProductListActivity with a
 * two-column product grid, and choosing a product passes the topic and product ids to
 * ChooseTemplateActivity. The second test pads the "posts" table so the template list pages, then
 * checks exposure tracking and analytics. It also checks that a work template opens
 * PieceDetailActivity and that the blank template goes through the SKU sheet to the web
 * customiser. The item and text helpers scroll a position into view and read a TextView under it.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.model.ViewPostMo;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.common.waterfalls.ViewPostCache;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.cybeto.shop.community.ui.ChooseTemplateActivity;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.shop.community.ui.TopicProductListActivity;
import com.cybeto.shop.web.CommonWebActivity;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class TopicTemplateTest {

    @Test
    public void topicLinkListsItsProductsAndOpensTheirTemplates() {
        Application app = RuntimeEnvironment.getApplication();
        // The custom-scheme link is resolved through the package manager, so its target comes from
        // manifest intent filters; setClass then fixes the component so Robolectric can build it.
        ProductRouter.getInstance().open(app, "cybeto://shop/topic?topicId=9001");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicProductListActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        TopicProductListActivity list = Robolectric.buildActivity(TopicProductListActivity.class,
                link.setClass(app, TopicProductListActivity.class)).setup().visible().get();
        RecyclerView grid = list.getBinding().recyclerView;
        Ui.waitUntil("products", () -> grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("照片冲印", text(grid.getChildAt(0), R.id.tv_title));
        // The first product's count text says two templates, which matches the two template works
        // in this data.
        assertEquals("2个创作模板可选", text(grid.getChildAt(0), R.id.tv_num));
        assertEquals("定制手机壳", text(grid.getChildAt(1), R.id.tv_title));

        // The click passes both the topic id taken from the link and the tapped product's id.
        grid.getChildAt(0).performClick();
        Intent templates = shadowOf(list).getNextStartedActivity();
        assertEquals(ChooseTemplateActivity.class.getName(), templates.getComponent().getClassName());
        assertEquals("9001", templates.getStringExtra("topic_id"));
        assertEquals("2002", templates.getStringExtra("product_id"));
    }

    @Test
    public void templatesReportExposureAndLeadToTheWorkOrTheCustomiser() {
        Session.signIn("13800000001");
        synchronized (StubServer.store()) {
            // Twenty copies of post 3102, with ids 3150 to 3169, give the template list enough
            // items to need a second page.
            for (int i = 0; i < 20; i++) {
                JsonObject work = StubServer.store().table("posts").stream().filter(p -> p.get("id").getAsString().equals("3102")).findFirst().get().deepCopy();
                work.addProperty("id", String.valueOf(3150 + i));
                StubServer.store().table("posts").add(work);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker.getInstance().init(app); // as YgApp does once needInitPush is set
        // Opens template choice for topic 9001 and product 2002 directly, without the product
        // list.
        ProductRouter.getInstance().openProduct(app, "9001", "2002");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ChooseTemplateActivity page = Robolectric.buildActivity(ChooseTemplateActivity.class, intent).setup().visible().get();
        RecyclerView grid = page.getBinding().templateRecycler;
        // The first page fills 20 positions with the blank template at position 0; after loading
        // more the count is 23, so the second request adds three.
        Ui.waitUntil("first page", () -> grid.getAdapter().getItemCount() == 20);
        assertEquals("空白模板", text(item(grid, 0), R.id.titleTv));
        assertEquals("立即DIY", text(item(grid, 0), R.id.doneTv));
        assertEquals("星空插画壳", text(item(grid, 1), R.id.titleTv));
        // Simply showing 3102 records ViewPostMo("3102", 1); the click further down adds 3101 with
        // type 2, so the type separates a view from an open.
        Ui.waitUntil("exposure", () -> ViewPostCache.INSTANCE.getPosts().contains(new ViewPostMo("3102", 1)));
        // This event is recorded only because AnalyticsTracker was initialised above; it names the
        // template page, a pageSlide and production 3101.
        assertTrue(AnalyticsTracker.getInstance().getRecordedEvents().stream().anyMatch(e -> "LyricsTemplate".equals(e.get("page"))
                && "pageSlide".equals(e.get("name")) && "production=3101".equals(e.get("value"))));

        // autoLoadMore triggers the next page request that the wait below checks.
        page.getBinding().smartRefreshLayout.autoLoadMore();
        Ui.waitUntil("second page", () -> grid.getAdapter().getItemCount() == 23);

        // Position 1 is a work template, so the click opens its work page and records the type 2
        // view.
        item(grid, 1).performClick();
        Intent work = shadowOf(page).getNextStartedActivity();
        assertEquals(PieceDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("3101", work.getStringExtra("postId"));
        assertTrue(ViewPostCache.INSTANCE.getPosts().contains(new ViewPostMo("3101", 2)));

        // Position 0 is the blank template, which opens the SKU sheet instead of a work.
        item(grid, 0).performClick();
        Ui.waitUntil("SKU chooser", () -> page.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment") != null);
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment")).requireView();
        RecyclerView groups = sheet.findViewById(R.id.skuRl);
        // There are two SKU groups. The second group offers two options until the second option of
        // the first group is picked, then narrows to one, which the next wait observes before
        // picking it.
        Ui.waitUntil("size choices", () -> groups.getChildCount() == 2 && WorkPageTest.sub(groups, 1).getChildCount() == 2);
        WorkPageTest.sub(groups, 0).getChildAt(1).performClick();
        Ui.waitUntil("finish choices", () -> WorkPageTest.sub(groups, 1).getChildCount() == 1);
        WorkPageTest.sub(groups, 1).getChildAt(0).performClick();
        sheet.findViewById(R.id.skuBtn).performClick();
        Ui.waitUntil("customiser", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // post_id is 0 for the blank template, whereas the same SKU flow in WorkPageTest carries
        // 3101. The sku_id 200203 comes from the two choices made above.
        assertEquals(StubServer.url() + "/h5/?redirect_name=one_click_custom&product_id=2002&post_id=0&topic_id=9001&sku_id=200203",
                web.getStringExtra("webUrl"));
    }

    /**
     * scrollToPosition takes effect on a later layout pass, so the view holder is polled for.
     * findViewHolderForAdapterPosition returns null for positions that are not laid out.
     */
    static View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        Ui.waitUntil("item " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws NullPointerException if the id is missing under item, or ClassCastException if it is
     * not a TextView.
     */
    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
