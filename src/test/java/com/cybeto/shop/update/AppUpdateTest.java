/*
 * Drives the main screen's mandatory update offer under Robolectric. offerUpdate edits
 * StubServer's appUpgrade config so that MainNewActivity shows an AppUpdateDialog. startDownload
 * taps the update button and reads back the id of the DownloadManager request it queued.
 * downloadIs then moves that request through its statuses: it sets the shadow request's status and
 * notifies the download's content URI. The first test follows one download from the offer through
 * progress, success and the completion broadcast, and the second expects a toast for a failed
 * download.
 */
package com.cybeto.shop.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.R;
import com.cybeto.shop.Ui;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.ui.main.dialog.AppUpdateDialog;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(AppTestRunner.class)
public class AppUpdateTest {

    @Test
    public void newerMandatoryVersionDownloadsAndOffersInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // The last wait in this test reads the events this tracker recorded, so it has to be
        // initialised before the dialog exists.
        AnalyticsTracker.getInstance().init(app); // as YgApp does once needInitPush is set
        Dialog dialog = offerUpdate();
        assertEquals("发现新版本", text(dialog, R.id.titleTv));
        // The offer must not be dismissable: touching outside is off, and after a full back press
        // (key down, then key up) the dialog must still be showing.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.waitUntil("still shown", dialog::isShowing);

        // Exactly one download is queued by the tap, and its URI is the apk path under
        // StubServer's base URL.
        long id = startDownload(dialog);
        ShadowDownloadManager.ShadowRequest request = request(id);
        assertEquals(StubServer.url() + "/download/shop-1.1.5.apk", request.getUri().toString());

        // A running download has to switch the dialog to its progress views; only the prefix of
        // the description is checked, because any figure after it depends on sizes.
        downloadIs(id, DownloadManager.STATUS_RUNNING);
        // the shadow's cursor answers getInt only for the status: the sizes read as 0 here
        Ui.waitUntil("progress", () -> dialog.findViewById(R.id.progress).getVisibility() == View.VISIBLE);
        assertTrue(text(dialog, R.id.progressDescTv).startsWith("正在更新中"));
        // When the download succeeds, the same update button must change its label to the install
        // offer.
        downloadIs(id, DownloadManager.STATUS_SUCCESSFUL);
        Ui.waitUntil("install offer", () -> "立即安装".equals(text(dialog, R.id.updateTv)));

        // the download manager's broadcast; no downloads provider runs here, so the apk can't be read
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Ui.waitUntil("install failure reported", () -> AnalyticsTracker.getInstance().getRecordedEvents().stream().anyMatch(e ->
                "appUpdateException".equals(e.get("type")) && ("content://downloads/all_downloads/" + id).equals(e.get("uri"))));
    }

    @Test
    public void failedDownloadIsTold() {
        // Chains the helpers: it shows the offer, taps update, then marks the queued download
        // failed, and the dialog must report this with a toast.
        downloadIs(startDownload(offerUpdate()), DownloadManager.STATUS_FAILED);
        Ui.waitUntil("failure told", () -> "下载失败，请重新尝试".equals(Ui.toast()));
    }

    /** The main screen's offer of a newer mandatory version. */
    static Dialog offerUpdate() {
        // The stored appInit config is changed before the activity is built, so the activity's
        // startup request already sees versionCode 16 with mustUpdate true; building the activity
        // first would miss the change.
        JsonObject upgrade = StubServer.store().config("appInit").getAsJsonObject("appUpgrade");
        upgrade.addProperty("versionCode", 16);
        upgrade.addProperty("mustUpdate", true);
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The dialog fragment appears after setup returns, so this polls offer() until it is
        // non-null and only then calls requireDialog, which would throw earlier.
        Ui.waitUntil("update offer", () -> offer(main) != null);
        return offer(main).requireDialog();
    }

    /** Taps 立即更新; returns the id of the download it queues. */
    static long startDownload(Dialog dialog) {
        dialog.findViewById(R.id.updateTv).performClick();
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // Waits until exactly one request exists; the empty Query below returns every download,
        // and taking its first row is only right while there is a single one.
        Ui.waitUntil("download queued", () -> shadowOf(downloads).getRequestCount() == 1);
        Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        return queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
    }

    /**
     * Goes from the DownloadManager's shadow to the request with this id, then to that request's
     * shadow, whose status downloadIs changes.
     */
    static ShadowDownloadManager.ShadowRequest request(long id) {
        return shadowOf(shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class)).getRequest(id));
    }

    /** The download manager moves the download to the status and tells its observers. */
    static void downloadIs(long id, int status) {
        request(id).setStatus(status);
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
    }

    /**
     * Returns the first AppUpdateDialog among the activity's support fragments, or null before one
     * has been added; offerUpdate polls on that null.
     */
    static AppUpdateDialog offer(MainNewActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof AppUpdateDialog) return (AppUpdateDialog) f;
        return null;
    }

    /**
     * The id must name a TextView inside the dialog; a missing view or another view type throws.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
