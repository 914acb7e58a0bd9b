/*
 * Walks a signed-in user from the My tab into the feedback screen, attaches pictures through the
 * simulated gallery, types the text and submits, then checks the row and the uploaded files the
 * stub server kept. The Mine helpers supply the navigation, the storage permission and the gallery
 * answer, and they must run in this order because each step consumes the intent or dialog the
 * previous one produced.
 */
package com.cybeto.shop.mine;

import static com.cybeto.shop.mine.Mine.*;
import static org.junit.Assert.*;

import android.view.View;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.my.R;
import com.cybeto.shop.my.databinding.ActivityFeedbackBinding;
import com.cybeto.shop.my.setting.FeedBackActivity;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithImagesReachesTheServer() throws Exception {
        Session.signIn("13800000001");
        openMyTab().getMBinding().collect.performClick();
        // The intent started by the collect entry is passed to Robolectric, so the screen opens
        // with the extras of that launch.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next()).setup().get();
        ActivityFeedbackBinding b = feedback.requireBinding();
        assertFalse(b.tvPublish.isEnabled());
        assertEquals("0/100", b.tvNum.getText().toString());

        child(b.rvPic, 0, R.id.ll_add).performClick();
        allowStorage(feedback);
        pick("f1.jpg", "f2.jpg", "f3.jpg", "f4.jpg", "f5.jpg", "f6.jpg", "f7.jpg", "f8.jpg", "f9.jpg");
        assertEquals(9, b.rvPic.getAdapter().getItemCount());
        // With nine pictures the last slot holds a picture. Deleting it keeps nine items because
        // that slot turns back into the add tile, so eight images reach the server.
        child(b.rvPic, 8, R.id.iv_delete).performClick();
        assertEquals(9, b.rvPic.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, child(b.rvPic, 8, R.id.ll_add).getVisibility());

        b.etContent.setText("希望增加更多手机型号");
        b.etTitle.setText("13800000001");
        b.tvPublish.performClick();
        Ui.waitUntil("submitted", feedback::isFinishing);
        assertEquals("提交成功", Ui.toast());
        JsonObject row = StubServer.table("feedbacks").get(0);
        assertEquals("10001", row.get("userId").getAsString());
        assertEquals("希望增加更多手机型号", row.get("description").getAsString());
        assertEquals("13800000001", row.get("mobile").getAsString());
        assertEquals(8, row.getAsJsonArray("images").size());
        for (JsonElement url : row.getAsJsonArray("images")) {
            // Each URL is the stub server's base URL, then /shop-media/, then the object key.
            // Cutting that prefix off leaves the key, and the object stored under it must exist.
            assertNotNull(StubServer.object("shop-media", url.getAsString().substring((StubServer.url() + "/shop-media/").length())));
        }
    }
}
