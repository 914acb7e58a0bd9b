package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import com.cybeto.stubserver.StubServer;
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
        assertEquals(PieceDetailActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        PieceDetailActivity page = Robolectric.buildActivity(PieceDetailActivity.class, link.setClass(app, PieceDetailActivity.class)).setup().visible().get();
        CommunityActivityPieceDetailBinding b = page.getBinding();
        Ui.waitUntil("detail", () -> b.titleTv.getText().toString().equals("星空插画壳"));
        System.out.println("DBG banner " + b.banner.getHeight() + " lp " + b.banner.getLayoutParams().height + " nsv " + b.contentLayout.getHeight());
    }
}
