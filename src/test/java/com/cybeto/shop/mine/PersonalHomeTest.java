/*
 * Checks the signed-in user's personal home: its tab counts, paging of the works list, liking and
 * unliking a post against the stub server, opening a post, and the empty second tab with its
 * publish button. Twenty extra posts are seeded first, so the list needs a second page.
 */
package com.cybeto.shop.mine;

import static com.cybeto.shop.mine.Mine.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.model.mine.MinePostItemMo;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.shop.my.PersonalHomeActivity;
import com.cybeto.shop.my.PersonalHomeFrg;
import com.cybeto.shop.my.R;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class PersonalHomeTest {

    @Test
    public void personalHomePagesTheUsersPostsAndTogglesLikes() {
        // The store's lock is held while the table grows, so any code locking the same store sees
        // all twenty rows added together.
        synchronized (StubServer.store()) {
            for (int i = 0; i < 20; i++) {
                JsonObject p = StubServer.store().table("posts").get(0).deepCopy();
                // Ids run from 3250 to 3269, with type 2 and owner 10001, so each seeded post
                // counts as one of the user's works.
                p.addProperty("id", String.valueOf(3250 + i));
                p.addProperty("type", 2);
                p.addProperty("userId", "10001");
                StubServer.store().table("posts").add(p);
            }
        }
        Session.signIn("13800000001");
        openMyTab().getMBinding().collectionsNum.performClick();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class, next()).setup().get();
        Ui.waitUntil("tabs", () -> home.getTitleViews().size() == 2);
        assertEquals("小印", home.binding.tvName.getText().toString());
        // Twenty seeded posts plus two the store already holds for this user give 22.
        assertEquals("作品(22)", home.getTitleViews().get(0).getText().toString());
        assertEquals("定制秀(0)", home.getTitleViews().get(1).getText().toString());

        PersonalHomeFrg works = page(home.getSupportFragmentManager(), 0);
        RecyclerView rv = works.getMBinding().rv;
        Ui.waitUntil("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        // The first page holds 20 items and begins with 3269, the last seeded post.
        assertEquals("3269", ((MinePostItemMo) works.getItems().get(0)).getItemId());
        works.getMBinding().refreshLayout.autoLoadMore();
        // Loading more fetches the remaining two, for 22 in all.
        Ui.waitUntil("second page", () -> rv.getAdapter().getItemCount() == 22);
        assertEquals(View.GONE, works.getMBinding().ivPublish.getVisibility());

        child(rv, 0, R.id.iv_praise).performClick();
        Ui.waitUntil("liked", () -> "1".equals(((TextView) child(rv, 0, R.id.tv_praise_num)).getText().toString()));
        assertTrue(StubServer.table("likes").stream().anyMatch(l -> l.get("postId").getAsString().equals("3269")
                && l.get("userId").getAsString().equals("10001")));
        child(rv, 0, R.id.iv_praise).performClick();
        // With no likes left, the count view is hidden instead of showing 0.
        Ui.waitUntil("unliked", () -> child(rv, 0, R.id.tv_praise_num).getVisibility() == View.GONE);
        assertTrue(StubServer.table("likes").stream().noneMatch(l -> l.get("postId").getAsString().equals("3269")));

        child(rv, 0, R.id.iv_cover).performClick();
        Intent work = next();
        assertEquals(PieceDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("3269", work.getStringExtra("postId"));

        home.binding.viewPager.setCurrentItem(1);
        PersonalHomeFrg shows = page(home.getSupportFragmentManager(), 1);
        Ui.waitUntil("no custom shows", () -> shows.getMultiAdapter() != null && shows.getMultiAdapter().hasEmptyView());
        // The publish button shows on the custom-show tab, while on the works tab it was gone.
        assertEquals(View.VISIBLE, shows.getMBinding().ivPublish.getVisibility());
    }
}
