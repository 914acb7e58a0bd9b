package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import net.lanrorel.mojito.ui.ImageMojitoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ImageViewerTest {

    @Test
    public void tappingAnImageOpensTheViewerThatSavesToTheGallery() {
        CommunityActivityPieceDetailBinding b = WorkPageTest.loaded("3101");
        PieceDetailActivity page = (PieceDetailActivity) b.getRoot().getContext();
        WorkPageTest.bannerPage(b).performClick();
        Ui.waitUntil("viewer", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageMojitoActivity.class.getName(), intent.getComponent().getClassName());
        ImageMojitoActivity viewer = Robolectric.buildActivity(ImageMojitoActivity.class, intent).setup().visible().get();
        TextView counter = viewer.findViewById(R.id.numTv);
        assertEquals("1/2", counter.getText().toString());
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(net.lanrorel.mojito.R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());

        viewer.findViewById(R.id.downloadIv).performClick();
        Ui.waitUntil("saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                        || s.getUri().toString().startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString())));
    }
}
