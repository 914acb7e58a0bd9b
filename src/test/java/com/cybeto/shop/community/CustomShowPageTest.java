/*
 * Drives a custom-show post from opening to its related items. PostNavigator opens post 3111 with
 * type 1, and the started intent must target DesignShowActivity before Robolectric builds that
 * activity from it. After the detail has bound, the test checks the text fields, a like that must
 * reach the StubServer "likes" table (counted through WorkPageTest.likes), and the two-entry
 * related strip, which leads to two different target pages.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityDesignShowBinding;
import com.cybeto.shop.community.ui.DesignShowActivity;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.shop.mall.ui.ProductActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CustomShowPageTest {

    @Test
    public void customShowLikesAndOpensItsProductAndWork() {
        Session.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Type 1 is the custom-show route, while WorkPageTest.loaded passes type 2 to reach
        // PieceDetailActivity.
        PostNavigator.INSTANCE.openPost(app, "3111", 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DesignShowActivity.class.getName(), intent.getComponent().getClassName());
        DesignShowActivity page = Robolectric.buildActivity(DesignShowActivity.class, intent).setup().visible().get();
        CommunityActivityDesignShowBinding b = page.getBinding();
        // Waiting on the title means the detail request has returned, so the plain assertions that
        // follow see bound views rather than empty ones.
        Ui.waitUntil("detail", () -> b.titleTv.getText().toString().equals("我的定制秀"));
        assertEquals("收到啦，质感很好", b.contentTv.getText().toString());
        assertEquals("阿纸", b.userNameTv.getText().toString());
        assertEquals("1 / 2", b.indicatorTv.getText().toString());

        b.likeLayout.performClick();
        // The wait reads the server table, so it passes only once the like request has been
        // stored, not merely when the UI changes.
        Ui.waitUntil("liked", () -> WorkPageTest.likes("3111") == 1);
        assertEquals("1", b.likeNumTv.getText().toString());

        RecyclerView strip = b.productRecycler;
        // In this data the strip holds two entries: position 0 opens ProductActivity for product
        // 2001 and position 1 opens PieceDetailActivity for work 3101, so each click is checked
        // against a different target.
        Ui.waitUntil("related strip", () -> strip.getChildCount() == 2);
        strip.getChildAt(0).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2001", product.getStringExtra("productId"));
        strip.getChildAt(1).performClick();
        Intent work = shadowOf(page).getNextStartedActivity();
        assertEquals(PieceDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("3101", work.getStringExtra("postId"));
    }
}
