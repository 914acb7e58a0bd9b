/*
 * Checks the feed's exposure queue. Showing MainNewActivity adds post 3001 with type 1 to
 * ViewPostCache, the app sends it to the StubServer "visitLogs" table, and afterwards the cache no
 * longer holds that entry.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;

import com.cybeto.common.model.ViewPostMo;
import com.cybeto.common.waterfalls.ViewPostCache;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Ui;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class VisitLogTest {

    @Test
    public void viewedPostsOfTheFeedAreSentToTheVisitLogAndCleared() {
        Robolectric.buildActivity(MainNewActivity.class).setup().visible();
        Ui.waitUntil("feed exposure", () -> ViewPostCache.INSTANCE.getPosts().contains(new ViewPostMo("3001", 1)));
        Ui.waitUntil("visit log", () -> StubServer.table("visitLogs").stream()
                .anyMatch(v -> v.get("id").getAsString().equals("3001") && v.get("type").getAsInt() == 1));
        // The visit log wait has already passed, so the entry missing here shows the cache is
        // emptied once its contents are sent.
        assertFalse(ViewPostCache.INSTANCE.getPosts().contains(new ViewPostMo("3001", 1)));
    }
}
