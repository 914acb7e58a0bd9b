/*
 * Exercises components that no screen reaches, each through its own public entry. These are the
 * red packet dialog, the coupon views, the uploaded-image ledger and its database upgrade, the
 * wire encoding of LogData, and the auto-scrolling login background. Each test builds what it
 * needs itself and checks results through views, started intents, or stored rows.
 */
package com.cybeto.shop.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.http.log.BodyState;
import app.http.log.Header;
import app.http.log.LogData;
import com.cybeto.common.model.main.HomePacketMo;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.ui.main.dialog.RedPacketDialog;
import com.cybeto.shop.ui.main.view.HomeCouponView;
import com.cybeto.shop.ui.main.view.ItemCouponView;
import com.cybeto.shop.web.CommonWebActivity;
import com.yg.sql.dao.DaoMaster;
import com.yg.sql.db.UpLoadImage;
import com.yg.sql.upload.UpLoadImageManager;
import com.yg.sql.upload.UpLoadImageOpenHelper;
import com.yg.third_login.aliyun.LoginBgView;
import com.cybeto.shop.Ui;
import java.time.Duration;
import java.util.List;
import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The parts no screen reaches yet, each through its own public entry. */
@RunWith(AppTestRunner.class)
public class UnreachedPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void redPacketDialogSizesItsImageAndOpensItsLink() {
        // The main activity hosts the dialog and records the activities it starts.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        RedPacketDialog dialog = new RedPacketDialog();
        Bundle args = new Bundle();
        args.putInt("width", 600);
        args.putInt("height", 800);
        args.putString("url", "https://app.example/red-packet");
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "RedPacketDialog");
        // Runs the pending fragment transaction, so the dialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        View image = dialog.requireDialog().findViewById(R.id.iv);
        // The image height follows the 600:800 ratio of its width, within 1 pixel for integer
        // rounding. For example, a width of 300 gives 300 * 800 / 600 = 400.
        assertEquals(image.getLayoutParams().width * 800 / 600, image.getLayoutParams().height, 1);
        // Tapping tv starts CommonWebActivity with the url in webUrl. The dialog then dismisses
        // itself, which shows after the next idle.
        dialog.requireDialog().findViewById(R.id.tv).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/red-packet", web.getStringExtra("webUrl"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void couponViewsShowACouponAndOpenIt() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        HomeCouponView coupons = new HomeCouponView(main);
        ItemCouponView first = coupons.getMBinding().viewAd1;
        HomePacketMo.MyCouponsListMo coupon = new HomePacketMo.MyCouponsListMo();
        // Coupon type 2 picks the coupon2 drawable checked below.
        coupon.setCouponType(2);
        // The url has words and spaces before it, and the click opens only the https part.
        coupon.setUrl(" 领券 https://app.example/coupon/5001");
        first.setData(coupon);
        assertEquals(R.drawable.coupon2, shadowOf(first.getMBinding().iconImage.getDrawable()).getCreatedFromResId());
        // The divider stays hidden until showBadge is called.
        assertEquals(View.GONE, first.getMBinding().divider.getVisibility());
        first.showBadge();
        assertEquals(View.VISIBLE, first.getMBinding().divider.getVisibility());
        first.performClick();
        assertEquals("https://app.example/coupon/5001", shadowOf(main).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void uploadedImageLedgerMarksUploadsAndSurvivesASchemaUpgrade() {
        UpLoadImageManager ledger = UpLoadImageManager.getInstance(app);
        // Two images are recorded, the second with empty coordinate strings.
        ledger.addImage("/DCIM/a.jpg", "u1", "31.23", "121.47", 1000L);
        ledger.addImage("/DCIM/b.jpg", "u2", "", "", 2000L);
        // Ledger writes land in the background, hence the waits.
        Ui.waitUntil("recorded", () -> ledger.getPendingImages().size() == 2);
        assertFalse(ledger.isUploaded("/DCIM/a.jpg"));
        ledger.addUploaded("/DCIM/a.jpg");
        Ui.waitUntil("marked uploaded", () -> ledger.isUploaded("/DCIM/a.jpg"));
        List<UpLoadImage> pending = ledger.getPendingImages();
        assertEquals("/DCIM/b.jpg", pending.get(0).getContent());
        // The empty latitude is stored as null.
        assertNull(pending.get(0).getLat());
        // Marking a.jpg uploaded removes it from the pending list and puts it in the uploaded
        // list.
        assertEquals(1, pending.size());
        assertEquals("/DCIM/a.jpg", ledger.getUploadedImages().get(0).getContent());

        // A second open helper on the same file runs onUpgrade directly. The count below shows
        // both rows survive it.
        UpLoadImageOpenHelper helper = new UpLoadImageOpenHelper(app, "UpLoadImage.db");
        Database db = helper.getWritableDb();
        helper.onUpgrade(db, 20210924, 20210925);
        assertEquals(2, new DaoMaster(db).newSession().getUpLoadImageDao().count());
    }

    @Test
    public void logDataSurvivesAWireRoundTrip() throws Exception {
        LogData log = new LogData.Builder().setRequestMethod("POST").setRequestUrl("https://api.example/orders")
                .setRequestHeaders(List.of(new Header("Content-Type", "application/json")))
                .setRequestBodyState(BodyState.ENCODED_BODY).setResponseCode(500).setResponseDurationMs(12L).build();
        // ADAPTER.encode gives the wire bytes, and decoding them must produce a LogData equal to
        // the original, fields left unset included.
        assertEquals(log, LogData.ADAPTER.decode(LogData.ADAPTER.encode(log)));
    }

    @Test
    public void loginBackgroundScrollsByItselfAndKeepsOnlyAFewRoundsAhead() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginBgView wall = new LoginBgView(host);
        host.setContentView(wall);
        RecyclerView list = wall.getMBinding().recyclerView;
        // The wall starts with 16 items.
        assertEquals(16, list.getAdapter().getItemCount());
        // Advancing the main looper's clock by 30 s lets the automatic scroll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int[] first = ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null);
        // After 30 s, the first fully visible item in the first span is at least item 8.
        assertTrue(first[0] >= 8);
        assertTrue(list.getAdapter().getItemCount() > 16);
        // Items are appended past the first 16, but no more than 16 ever lie from the first
        // visible item to the end.
        assertTrue(list.getAdapter().getItemCount() - first[0] <= 16);
        long now = SystemClock.uptimeMillis();
        // The list claims touches from ACTION_DOWN onward, so its children never receive them.
        assertTrue(list.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
