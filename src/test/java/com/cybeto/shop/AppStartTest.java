/*
 * Checks app start-up from the outside. The first test checks that YgApp wires every module, the
 * Koin repositories and Retrofit pointed at StubServer. The second checks that the privacy dialogs
 * on GuideActivity decide whether the main screen is reached, and the third checks the main
 * screen's initial tab state. The dialog and click helpers idle the main looper before looking up
 * dialogs and after each click. That way fragment transactions and click handlers have finished
 * before the next assertion.
 */
package com.cybeto.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.cybeto.common.dialog.CommonAgreeDialog;
import com.cybeto.shop.ui.login.ProtocolDialog;
import com.cybeto.common.ModuleProvider;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.common.vm.CommonRepository;
import com.cybeto.shop.community.vm.CommunityRepository;
import com.cybeto.shop.home.vm.HomeRepository;
import com.cybeto.shop.mall.vm.MallRepository;
import com.cybeto.shop.my.vm.MineCustomDesignRepository;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.stubserver.StubServer;
import com.sankuai.waimai.router.Router;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartLoadsEveryModuleAndPointsAtTheServer() {
        // The count is exact, so adding or removing a ModuleProvider service changes this number.
        assertEquals(5, Router.getAllServices(ModuleProvider.class).size());
        for (Class<?> c : new Class<?>[] {CommonRepository.class, HomeRepository.class, CommunityRepository.class,
                MallRepository.class, MineCustomDesignRepository.class}) {
            assertNotNull(c.getName(), KoinJavaComponent.get(c, null, null));
        }
        // Retrofit keeps its base URL with a trailing slash, so one is appended before comparing.
        assertEquals(StubServer.url() + "/", RetrofitHolder.retrofit.baseUrl().toString());
    }

    @Test
    public void privacyConsentGatesTheMainScreen() {
        // With no consent stored, SplashActivity's next activity is GuideActivity.
        assertEquals(GuideActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        DialogFragment protocol = dialog(guide, ProtocolDialog.class);
        assertNotNull(protocol);
        // The first decline opens a CommonAgreeDialog. Declining that closes it and leaves the
        // protocol dialog still added, with consent unset.
        click(protocol, R.id.tv_dis_agree);
        DialogFragment confirm = dialog(guide, CommonAgreeDialog.class);
        click(confirm, R.id.tv_dis_agree);
        assertNull(dialog(guide, CommonAgreeDialog.class));
        assertTrue(protocol.isAdded());
        assertFalse(PrefsHelper.getBoolean("agree_protocol", false));

        // A second decline, followed by agree on the confirmation, makes the app call
        // System.exit(0). The SecurityManager turns the exit into an exception carrying the
        // status, so the test JVM survives, and it allows every other permission, so nothing else
        // in the app is blocked.
        click(protocol, R.id.tv_dis_agree);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            click(dialog(guide, CommonAgreeDialog.class), R.id.tv_agree);
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // After the exit attempt the guide is finishing and consent is still false, so leaving the
        // app this way stores nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
        assertFalse(PrefsHelper.getBoolean("agree_protocol", false));

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Agreeing on a fresh guide stores the flag, starts MainNewActivity and finishes the
        // guide.
        click(dialog(again, ProtocolDialog.class), R.id.tv_agree);
        assertTrue(PrefsHelper.getBoolean("agree_protocol", false));
        assertEquals(MainNewActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());

        // Once consent is stored, a new guide shows no protocol dialog and goes straight to the
        // main screen.
        GuideActivity third = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(dialog(third, ProtocolDialog.class));
        assertEquals(MainNewActivity.class.getName(), next(third));
    }

    @Test
    public void mainScreenShowsFourTabsWithHomeSelected() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        int[] tabs = {R.id.rb_1, R.id.rb_4, R.id.rb_3, R.id.rb_2};
        for (int id : tabs) assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        // Only rb_1 shows its selected marker, which matches getCurrentTab returning 0. The other
        // three show their normal icon and hide the marker.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_1).findViewById(R.id.iv_tab_selected).getVisibility());
        for (int id : new int[] {R.id.rb_4, R.id.rb_3, R.id.rb_2}) {
            assertEquals(View.VISIBLE, main.findViewById(id).findViewById(R.id.iv_btn_normal).getVisibility());
            assertNotEquals(View.VISIBLE, main.findViewById(id).findViewById(R.id.iv_tab_selected).getVisibility());
        }
        assertEquals(0, main.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).isVisible());
    }

    private static String next(android.app.Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. An intent with no component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static DialogFragment dialog(GuideActivity a, Class<?> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, so subclasses are not found. Only fragments that are
            // still added count, which is how a dismissed dialog reads as null.
            if (f.getClass() == type && f.isAdded()) return (DialogFragment) f;
        }
        return null;
    }

    private static void click(DialogFragment f, int id) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // for a button that is not wired.
        assertTrue(f.requireDialog().findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
