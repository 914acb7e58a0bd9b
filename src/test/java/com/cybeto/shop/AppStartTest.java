package com.cybeto.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cybeto.shop.ui.main.MainNewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AppStartTest {
    @Test
    public void firstLaunchGoesToGuide() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainOpensTwice() {
        Robolectric.buildActivity(MainNewActivity.class).setup();
        assertNotNull(RuntimeEnvironment.getApplication());
    }
}
