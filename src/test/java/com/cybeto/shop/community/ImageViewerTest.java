/*
 * Checks the full-screen image viewer opened from a work page. A tap on the visible banner page of
 * work 3101 starts ImageMojitoActivity, whose counter follows its ViewPager. Its download button
 * saves the image through MediaStore, and the test reads the stored row and its bytes back through
 * the application's ContentResolver, so it proves the save beyond the toast.
 */
package com.cybeto.shop.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding;
import com.cybeto.shop.community.ui.PieceDetailActivity;
import net.lanrorel.mojito.ui.ImageMojitoActivity;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ImageViewerTest {

    @Test
    public void tappingAnImageOpensTheViewerThatSavesToTheGallery() throws Exception {
        CommunityActivityPieceDetailBinding b = WorkPageTest.loaded("3101");
        PieceDetailActivity page = (PieceDetailActivity) b.getRoot().getContext();
        WorkPageTest.bannerPage(b).performClick();
        // The viewer is started after the click handler runs, so the intent is polled for before
        // it is taken.
        Ui.waitUntil("viewer", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageMojitoActivity.class.getName(), intent.getComponent().getClassName());
        ImageMojitoActivity viewer = Robolectric.buildActivity(ImageMojitoActivity.class, intent).setup().visible().get();
        TextView counter = viewer.findViewById(R.id.numTv);
        // The counter reads current index plus one over the image count: index 0 of 2 shows "1/2",
        // and after setCurrentItem(1) it shows "2/2".
        assertEquals("1/2", counter.getText().toString());
        ((ViewPager) viewer.findViewById(net.lanrorel.mojito.R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());

        // utilcode's save2Album sends MIME "image/*" with a ".JPEG" name: Android's MediaProvider takes the type from
        // the name, Robolectric's FakeMediaProvider refuses it unless its MIME table maps the name to "image/*".
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("JPEG", "image/*");
        viewer.findViewById(R.id.downloadIv).performClick();
        // The toast only shows that the save reported success; the query below confirms that a row
        // and its content really exist.
        Ui.waitUntil("saved", () -> "已保存到相册".equals(Ui.toast()));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The first row of the external images table is taken as the saved image, since nothing
        // else in this test inserts images.
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow("_id")));
            try (InputStream in = resolver.openInputStream(saved)) {
                // A non-empty stream shows that the provider stored the image data, not just an
                // index row.
                assertTrue(in.readAllBytes().length > 0);
            }
        }
    }
}
