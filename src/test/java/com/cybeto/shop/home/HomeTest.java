/*
 * Covers the home tab of MainNewActivity and the pages it leads to. These are the server-driven
 * header and refresh, the paged category feed with likes, the station letters with their read
 * marking, product search with history and keyword redirects, and the category shelf page whose
 * tabs and grid stay in step. The static helpers find the home fragment, count the user's likes,
 * read the notice badge and take the next started intent from the application. texts and views
 * collect views with a given id in layout order.
 */
package com.cybeto.shop.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.data.FlagHolder;
import com.cybeto.common.utils.SearchRedirectConfig;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.ui.DesignShowActivity;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.shop.databinding.ActivitySearchBinding;
import com.cybeto.shop.databinding.FragmentProductCategoryBinding;
import com.cybeto.shop.home.databinding.FragmentHomeNewBinding;
import com.cybeto.shop.home.ui.HomeCategoriesFrg;
import com.cybeto.shop.home.ui.HomeNewFragment;
import com.cybeto.shop.home.ui.RedirectActivity;
import com.cybeto.shop.home.ui.StationLetterActivity;
import com.cybeto.shop.home.ui.StationLetterLikeActivity;
import com.cybeto.shop.mall.ui.ProductActivity;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.ui.search.ProductCategoryAct;
import com.cybeto.shop.ui.search.ProductCategoryFragment;
import com.cybeto.shop.ui.search.SearchAct;
import com.cybeto.shop.ui.search.SearchHistory;
import com.cybeto.shop.web.CommonWebActivity;
import com.cybeto.stubserver.StubServer;
import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.JsonObject;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class HomeTest {

    @Test
    public void homeTabShowsTheServersHeaderAndRefreshes() {
        Session.signIn("13800000001");
        // The binding is taken before any data has arrived, so each check on it waits.
        FragmentHomeNewBinding b = home(Robolectric.buildActivity(MainNewActivity.class).setup().get()).getMBinding();
        Ui.waitUntil("category tabs", () -> texts(b.albumTabs, R.id.tv_name).size() == 3);
        assertEquals(List.of("推荐", "定制秀", "作品"), texts(b.albumTabs, R.id.tv_name));
        assertEquals(List.of("手机周边", "衣物家居"), texts(b.applyList, R.id.name));
        assertEquals(2, b.barBanner.getRealCount());
        // badge returns -1 while no BadgeDrawable is set, so the wait simply retries until the
        // count reaches 3.
        Ui.waitUntil("unread badge", () -> badge(b) == 3);

        synchronized (StubServer.store()) {
            // A fourth category added to the stored table must appear after a pull refresh, which
            // shows the refresh refetches the tabs.
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", "4");
            c.addProperty("name", "新品");
            StubServer.store().table("homeCategories").add(c);
        }
        b.srf.autoRefresh();
        Ui.waitUntil("refreshed tabs", () -> texts(b.albumTabs, R.id.tv_name).size() == 4);

        b.header.getMBinding().searchLayout.performClick();
        // next polls for an activity start on the application and consumes it.
        assertEquals(SearchAct.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void categoryFeedPagesLikesAndOpensPosts() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for the first page.
        Ui.waitUntil("feed page", () -> home(main).getChildFragmentManager().findFragmentByTag("f0") != null);
        HomeCategoriesFrg page = (HomeCategoriesFrg) home(main).getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView rv = page.getMBinding().recyclerView;
        // The first page holds 21 items and load more brings it to 23.
        Ui.waitUntil("first page", () -> rv.getAdapter().getItemCount() == 21);
        page.getMBinding().innerSrf.autoLoadMore();
        Ui.waitUntil("second page", () -> rv.getAdapter().getItemCount() == 23);

        // Signed out, the praise button leads to sign-in and stores nothing.
        child(rv, 0, R.id.iv_praise).performClick();
        assertEquals(AliYunLoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(0, myLikes());

        Session.signIn("13800000001");
        // Posts FlagHolder(true) on the default EventBus right after signing in, before the
        // signed-in like.
        EventBus.getDefault().post(new FlagHolder(true));
        child(rv, 0, R.id.iv_praise).performClick();
        // Tapping item 1's cover starts an activity, and the bare next() discards that intent so
        // later calls see the right one.
        child(rv, 1, R.id.iv_cover).performClick();
        next();
        // The praise count goes from 2 to 3 on like and back to 2 on unlike, and the user's like
        // rows follow it.
        Ui.waitUntil("liked", () -> "3".equals(((TextView) child(rv, 0, R.id.tv_praise_num)).getText().toString()));
        assertEquals(1, myLikes());
        child(rv, 0, R.id.iv_praise).performClick();
        Ui.waitUntil("unliked", () -> "2".equals(((TextView) child(rv, 0, R.id.tv_praise_num)).getText().toString()));
        assertEquals(0, myLikes());

        // Item 0 opens DesignShowActivity for 3001 and item 1 opens PieceDetailActivity for 3002,
        // so the feed picks the page by the post's kind.
        child(rv, 0, R.id.iv_cover).performClick();
        Intent show = next();
        assertEquals(DesignShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("3001", show.getStringExtra("postId"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent work = next();
        assertEquals(PieceDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("3002", work.getStringExtra("postId"));
    }

    @Test
    public void stationLettersShowNoticesLikesAndOpenLinks() {
        Session.signIn("13800000001");
        FragmentHomeNewBinding b = home(Robolectric.buildActivity(MainNewActivity.class).setup().get()).getMBinding();
        Ui.waitUntil("unread badge", () -> badge(b) == 3);
        b.header.getMBinding().noticeLayout.performClick();
        Intent intent = next();
        assertEquals(StationLetterActivity.class.getName(), intent.getComponent().getClassName());

        StationLetterActivity letters = Robolectric.buildActivity(StationLetterActivity.class, intent).setup().get();
        RecyclerView list = letters.getBinding().letterRl;
        // Two notices in the list and one like entry in goodLayout, with the like count shown as
        // 1.
        Ui.waitUntil("notices", () -> list.getAdapter().getItemCount() == 2 && letters.getBinding().goodLayout.getChildCount() == 1);
        assertEquals("1", letters.getBinding().goodNumTv.getText().toString());
        // Opening the letters marks the type 2 notices read; the later check shows that opening
        // the likes page marks every notice read.
        assertTrue(StubServer.table("notices").stream().filter(n -> n.get("messageType").getAsInt() == 2)
                .allMatch(n -> n.get("read").getAsBoolean()));

        letters.getBinding().likeLayout.performClick();
        Intent likeIntent = next();
        assertEquals(StationLetterLikeActivity.class.getName(), likeIntent.getComponent().getClassName());
        StationLetterLikeActivity likes = Robolectric.buildActivity(StationLetterLikeActivity.class, likeIntent).setup().get();
        Ui.waitUntil("likes", () -> likes.getBinding().likeRl.getAdapter().getItemCount() == 2);
        assertEquals(List.of("阿纸", "微信用户"), texts(likes.getBinding().likeRl, R.id.titleTv));
        assertTrue(StubServer.table("notices").stream().allMatch(n -> n.get("read").getAsBoolean()));

        // Tapping the first notice goes through RedirectActivity, which starts CommonWebActivity
        // with the notice's link.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent redirect = next();
        assertEquals(RedirectActivity.class.getName(), redirect.getComponent().getClassName());
        RedirectActivity r = Robolectric.buildActivity(RedirectActivity.class, redirect).setup().get();
        Intent web = shadowOf(r).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.shop.example/618", web.getStringExtra("webUrl"));
    }

    @Test
    public void productSearchKeepsHistoryRedirectsAndOpensProducts() {
        FragmentHomeNewBinding b = home(Robolectric.buildActivity(MainNewActivity.class).setup().get()).getMBinding();
        // Waits for the app to load the search redirect for this keyword; without it the search
        // below would list results instead.
        Ui.waitUntil("app init", () -> SearchRedirectConfig.getInstance().getRedirectUrl("优惠券") != null);
        b.header.getMBinding().searchLayout.performClick();
        SearchAct search = Robolectric.buildActivity(SearchAct.class, next()).setup().get();
        ActivitySearchBinding s = search.requireBinding();

        s.searchEditText.setText("手机壳");
        // textView serves as the search button.
        s.textView.performClick();
        Ui.waitUntil("results", () -> s.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(List.of("定制手机壳"), texts(s.recyclerView, R.id.tag_label));
        s.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = next();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2001", product.getStringExtra("productId"));

        s.searchEditText.setText("优惠券");
        s.textView.performClick();
        // A keyword with a redirect opens its web page instead of listing results.
        assertEquals(StubServer.url() + "/h5/coupon", next().getStringExtra("webUrl"));
        // Eleven keywords have now been searched. With ten kept and the newest first, the first
        // keyword drops out and the last added sits at index 0.
        for (int i = 1; i <= 9; i++) {
            s.searchEditText.setText("词" + i);
            s.textView.performClick();
        }
        List<String> tags = texts(s.historyView, R.id.tv_tag);
        assertEquals(10, tags.size());
        assertEquals("词9", tags.get(0));
        assertFalse(tags.contains("手机壳"));

        // Clearing first asks for confirmation, so nothing is removed until tv_right in the dialog
        // is tapped; the stored history is then empty too.
        s.historyView.getMBinding().historyLayout.performClick();
        assertEquals(10, texts(s.historyView, R.id.tv_tag).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(texts(s.historyView, R.id.tv_tag).isEmpty());
        assertTrue(SearchHistory.getSearchHistory().isEmpty());
    }

    @Test
    public void categoryShelvesKeepTabsAndGridInStep() {
        synchronized (StubServer.store()) {
            // Six copies of the first product placed on shelf 2 give the second shelf enough items
            // for its grid section and scroll checks.
            for (int i = 0; i < 6; i++) {
                JsonObject p = StubServer.store().table("products").get(0).deepCopy();
                p.addProperty("id", 2090 + i);
                p.addProperty("shelfId", 2);
                StubServer.store().table("products").add(p);
            }
        }
        Session.signIn("13800000001");
        FragmentHomeNewBinding b = home(Robolectric.buildActivity(MainNewActivity.class).setup().get()).getMBinding();
        Ui.waitUntil("shelves", () -> views(b.applyList, R.id.root).size() == 2);
        // Tapping the second shelf passes its name as the "text" extra to the category page.
        views(b.applyList, R.id.root).get(1).performClick();
        Intent intent = next();
        assertEquals("衣物家居", intent.getStringExtra("text"));
        ProductCategoryAct act = Robolectric.buildActivity(ProductCategoryAct.class, intent).setup().get();
        ProductCategoryFragment f = (ProductCategoryFragment) act.getSupportFragmentManager().findFragmentById(com.cybeto.shop.R.id.fl_container);
        FragmentProductCategoryBinding c = f.requireBinding();
        Ui.waitUntil("shelf grid", () -> c.recyclerView.getAdapter().getItemCount() == 12);
        assertEquals(List.of("手机周边", "衣物家居"), texts(c.tabLayout, R.id.tab_label));
        GridLayoutManager grid = (GridLayoutManager) c.recyclerView.getLayoutManager();
        // The page opens on the second shelf: the pager is on tab 1 and the grid shows position 3,
        // where that shelf starts, first.
        Ui.waitUntil("second shelf shown", () -> c.viewPager.getCurrentItem() == 1 && grid.findFirstVisibleItemPosition() == 3);

        ((View) views(c.tabLayout, R.id.tab_label).get(0).getParent().getParent()).performClick();
        Ui.waitUntil("first shelf", () -> grid.findFirstVisibleItemPosition() == 0 && c.viewPager.getCurrentItem() == 0);
        // A large scroll moves the grid into the second shelf, and the tab pager must follow it
        // there.
        c.recyclerView.scrollBy(0, 100000);
        Ui.waitUntil("tab follows the grid", () -> c.viewPager.getCurrentItem() == 1);

        c.relativeLayout.performClick();
        Intent search = next();
        assertEquals(SearchAct.class.getName(), search.getComponent().getClassName());
        // The search bar opens SearchAct with the shown keyword passed as "KEYWORD".
        assertEquals("手机壳", search.getStringExtra("KEYWORD"));

        // Detach and attach destroy and rebuild the fragment's view, and the grid must fill again
        // with 12 items.
        act.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        Ui.waitUntil("shelf grid again", () -> f.requireBinding().recyclerView.getAdapter().getItemCount() == 12);
    }

    static HomeNewFragment home(MainNewActivity main) {
        // Searches the activity's top-level fragments and fails the test if none is a
        // HomeNewFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) return (HomeNewFragment) f;
        }
        throw new AssertionError("no home fragment");
    }

    static long myLikes() {
        // Counts only user 10001's like rows, unlike WorkPageTest.likes, which counts by post.
        return StubServer.table("likes").stream().filter(l -> l.get("userId").getAsString().equals("10001")).count();
    }

    static View child(RecyclerView rv, int position, int id) {
        // Throws NullPointerException if the position is not laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static int badge(FragmentHomeNewBinding b) {
        // The badge sits as the foreground of noticeImage's FrameLayout parent, which is where it
        // is read from.
        FrameLayout parent = (FrameLayout) b.header.getMBinding().noticeImage.getParent();
        return parent.getForeground() instanceof BadgeDrawable ? ((BadgeDrawable) parent.getForeground()).getNumber() : -1;
    }

    static Intent next() {
        // Some starts happen after the click returns, so this polls; getNextStartedActivity
        // consumes the intent, so each call returns the next one.
        Ui.waitUntil("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the TextViews with that id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // Walks depth-first, root before its children, so the results come out in layout order;
        // the root itself counts when its id matches.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
