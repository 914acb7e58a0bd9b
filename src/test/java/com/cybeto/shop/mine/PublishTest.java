/*
 * Publishes a custom show from the personal home. The user starts a draft, leaves, comes back to
 * it, attaches pictures and linked items, and sends it; the test then checks the stored post, its
 * uploaded images, the cleared draft and the refreshed tab. Each reopening goes through open,
 * which resets the click debounce, and each new gallery opening is preceded by newGalleryClick,
 * because both guards would otherwise drop the repeated tap.
 */
package com.cybeto.shop.mine;

import static com.cybeto.shop.mine.Mine.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.dialog.CommonAgreeDialog;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.common.view2.ClickDebounce;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.ui.DesignShowActivity;
import com.cybeto.shop.my.PersonalHomeActivity;
import com.cybeto.shop.my.PersonalHomeFrg;
import com.cybeto.shop.my.PublishDesignActivity;
import com.cybeto.shop.my.R;
import com.cybeto.shop.my.SelectProductHomeFrg;
import com.cybeto.shop.my.databinding.ActivityPublishDesignBinding;
import com.cybeto.shop.my.dialog.AddProductDialog;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class PublishTest {

    @Test
    public void customShowIsPublishedFromPersonalHome() throws Exception {
        Session.signIn("13800000001");
        openMyTab().getMBinding().walletLinear.performClick();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class, next()).setup().get();
        PersonalHomeFrg shows = page(home.getSupportFragmentManager(), 1);
        Ui.waitUntil("no custom shows", () -> shows.getMultiAdapter() != null && shows.getMultiAdapter().hasEmptyView());

        PublishDesignActivity publish = open(shows);
        ActivityPublishDesignBinding b = publish.requireBinding();
        child(b.rvPic, 0, R.id.ll_add).performClick();
        // Two agreement dialogs come up here: this one is clicked directly, and allowStorage
        // answers the second before handling the permission request.
        click(dialog(publish, CommonAgreeDialog.class), R.id.tv_agree);
        allowStorage(publish);
        // Nothing is attached yet, so the gallery may return up to nine pictures.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        pick("show1.jpg", "show2.jpg");
        b.etTitle.setText("我的新壳");
        b.etContent.setText("收到啦，很喜欢");
        // Leaving with unsent text and pictures finishes the screen, and the reopened screen below
        // shows that they were kept.
        publish.onBackPressed();
        assertTrue(publish.isFinishing());

        publish = open(shows);
        ActivityPublishDesignBinding d = publish.requireBinding();
        assertEquals("我的新壳", d.etTitle.getText().toString());
        // The two saved pictures plus the add tile.
        assertEquals(3, d.rvPic.getAdapter().getItemCount());
        newGalleryClick();
        child(d.rvPic, 2, R.id.ll_add).performClick();
        // Seven is nine minus the two pictures already attached.
        assertEquals(7, PictureSelectionConfig.getInstance().maxSelectNum);
        pick("show3.jpg");
        assertEquals(4, d.rvPic.getAdapter().getItemCount());
        // Pictures alone do not enable publishing; the linked items and the check are still
        // missing.
        assertFalse(d.tvPublish.isEnabled());

        child(d.rvProduct, 0, R.id.ll_product_add).performClick();
        AddProductDialog add = dialog(publish, AddProductDialog.class);
        // The dialog's first tab lists the user's works and its second tab the products; one of
        // each is chosen before confirming.
        SelectProductHomeFrg works = page(add.getChildFragmentManager(), 0);
        RecyclerView worksList = works.getMBinding().rv;
        Ui.waitUntil("works", () -> worksList.getAdapter().getItemCount() == 2);
        child(worksList, 0, R.id.ll_root).performClick();
        add.getMBinding().viewPager.setCurrentItem(1);
        SelectProductHomeFrg products = page(add.getChildFragmentManager(), 1);
        RecyclerView productList = products.getMBinding().rv;
        Ui.waitUntil("products", () -> productList.getAdapter() != null && productList.getAdapter().getItemCount() == 4);
        child(productList, 0, R.id.ll_root).performClick();
        add.getMBinding().tvSure.performClick();
        // The two chosen items plus the add tile give three.
        assertEquals(3, d.rvProduct.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.llCheck.getVisibility());
        d.llCheck.performClick();
        assertTrue(d.tvPublish.isEnabled());
        // Deleting position 0 three times removes every picture, because the rest shift up each
        // time, and publishing is disabled again.
        for (int i = 0; i < 3; i++) child(d.rvPic, 0, R.id.iv_delete).performClick();
        assertFalse(d.tvPublish.isEnabled());
        newGalleryClick();
        child(d.rvPic, 0, R.id.ll_add).performClick();
        pick("show1.jpg", "show2.jpg", "show3.jpg");
        assertTrue(d.tvPublish.isEnabled());

        d.tvPublish.performClick();
        PublishDesignActivity done = publish;
        Ui.waitUntil("published", done::isFinishing);
        Intent show = next();
        assertEquals(DesignShowActivity.class.getName(), show.getComponent().getClassName());
        JsonObject post = StubServer.table("posts").stream()
                .filter(p -> p.get("id").getAsString().equals(show.getStringExtra("postId"))).findFirst().get();
        assertEquals("10001", post.get("userId").getAsString());
        assertEquals(1, post.get("type").getAsInt());
        assertEquals("收到啦，很喜欢", post.get("body").getAsString());
        assertEquals(1, post.get("workPrivacy").getAsInt());
        // The work (type 2, id 3201) comes before the product (type 3, id 2001), in the order they
        // were picked.
        assertEquals("[{\"postType\":2,\"postId\":\"3201\"},{\"postType\":3,\"postId\":\"2001\"}]", post.get("relatives").toString());
        assertEquals(3, post.getAsJsonArray("images").size());
        for (JsonElement image : post.getAsJsonArray("images")) {
            // The URL starts with a slash, then shop-media/, then the key; both prefixes are cut
            // off to find the stored object.
            String object = image.getAsJsonObject().get("url").getAsString().substring(1);
            assertNotNull(object, StubServer.object("shop-media", object.substring("shop-media/".length())));
        }
        // The saved draft is emptied once the post is published.
        assertEquals("", PrefsHelper.getString("SavePublishMo", ""));

        // The personal home picks up the new show without being reopened, and its tab title counts
        // it.
        Ui.waitUntil("shown in personal home", () -> shows.getItems().size() == 1);
        Ui.waitUntil("counted in the tab title", () -> "定制秀(1)".equals(home.getTitleViews().get(1).getText().toString()));
    }

    static PublishDesignActivity open(PersonalHomeFrg shows) {
        ClickDebounce.INSTANCE.setLastClickTime(0); // the user comes back later than the 500 ms debounce
        shows.getMBinding().ivPublish.performClick();
        Intent intent = next();
        // The message prints the intent, and a missing component is compared as the string "null"
        // instead of throwing.
        assertEquals(intent.toString(), PublishDesignActivity.class.getName(), String.valueOf(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return Robolectric.buildActivity(PublishDesignActivity.class, intent).setup().get();
    }
}
