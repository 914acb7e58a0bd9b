/*
 * Helpers shared by the My-tab tests that reach screens the way a user does and play the part of
 * the system and the gallery. openMyTab builds the main activity and stores it in main, which
 * my(), the tests and the dialog lookups then use, so it has to run first. Most helpers idle the
 * main looper after acting, so pending fragment transactions, dialogs and callbacks have run
 * before the caller asserts. Started activities are read through next(), which consumes each
 * launch it returns.
 */
package com.cybeto.shop.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.dialog.CommonAgreeDialog;
import com.cybeto.shop.R;
import com.cybeto.shop.Ui;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.ui.main.MyFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The My tab as a user reaches it, and the system and gallery answers a phone would give. */
final class Mine {
    private Mine() {}

    /**
     * Set only by openMyTab. Until that has run, my() fails on the null.
     */
    static MainNewActivity main;

    /** The app's main screen on the My tab. */
    static MyFragment openMyTab() {
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.rb_2).performClick();
        // The tab switch may not be finished when the click returns, so this waits until the
        // fragment exists and is resumed.
        Ui.waitUntil("my tab", () -> my() != null && my().isResumed());
        return my();
    }

    static MyFragment my() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return (MyFragment) f;
        return null;
    }

    /** A page of the ViewPager2 that a FragmentStateAdapter fills ("f" + index in the manager). */
    static <T extends Fragment> T page(FragmentManager fm, int index) {
        Ui.waitUntil("page " + index, () -> fm.findFragmentByTag("f" + index) != null);
        @SuppressWarnings("unchecked") T page = (T) fm.findFragmentByTag("f" + index);
        return page;
    }

    static View child(RecyclerView rv, int position, int id) {
        // Scrolling alone does not lay out the row. Idling the looper binds it, so the view holder
        // for the position can then be found.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        // Returns null when no dialog of the type is showing, which lets a test assert that a
        // click dismissed one.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return type.cast(f);
        }
        return null;
    }

    static void click(DialogFragment d, int id) {
        d.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        // The returned intent is removed from the shadow's record, so each launch is read once; if
        // no launch is left, the assertion fails.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /** Agrees to the app's permission explanation, then answers the system's storage request with "allow". */
    static void allowStorage(FragmentActivity a) {
        click(dialog(a, CommonAgreeDialog.class), R.id.tv_agree);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Zero is PackageManager.PERMISSION_GRANTED, so this array reports every requested
        // permission as granted, matching the grant made to the shadow application just above.
        int[] granted = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The gallery the app opened (PictureSelectorActivity) hands back these picks as the library does in
     * callback mode: compressed files, through PictureSelectionConfig.listener.
     */
    static List<LocalMedia> pick(String... names) throws IOException {
        Intent gallery = next();
        // Fails unless the launch just read is the library's picker activity, which proves the app
        // went to the gallery.
        if (gallery.getComponent() == null || !PictureSelectorActivity.class.getName().equals(gallery.getComponent().getClassName())) {
            throw new AssertionError("gallery not opened: " + gallery);
        }
        List<LocalMedia> picks = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Writing the name into each file gives every pick distinct bytes that tests can
                // compare with uploaded objects.
                out.write(("image " + name).getBytes());
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/jpeg");
            m.setWidth(600);
            m.setHeight(800);
            // The media is marked compressed, with its compress path equal to its path, so reading
            // the compressed file reads the file just written.
            m.setCompressed(true);
            m.setCompressPath(f.getPath());
            picks.add(m);
        }
        // The static listener is the callback the app registered when it opened the gallery. It
        // gets a copy of the list, so the returned list stays as built.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(picks));
        shadowOf(Looper.getMainLooper()).idle();
        return picks;
    }

    /** The gallery refuses a second opening within 800 ms (DoubleUtils); a new process starts without one. */
    static void newGalleryClick() throws Exception {
        // Reflection sets the library's static last-click time to zero, so the next gallery click
        // is not dropped as a repeat.
        Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void finishWith(Activity from, Activity to, Intent request) {
        // Delivers the result code and data that from set to the activity to, as the answer to
        // request.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
