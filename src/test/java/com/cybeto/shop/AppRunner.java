/*
 * main runs the class through JUnit, and run drives one app start. run builds the first intent
 * from system properties and hands it to start. It then drains the application's queue of started
 * activities, starting each in turn, so the last one reached is the screen that gets reported.
 * dump prints the view tree recursively. The decor and every showing dialog are drawn onto one
 * bitmap that is written as a PNG.
 */
package com.cybeto.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start the app" as a phone would: the backend stand-in starts, YgApp is created, the activity
 * named by -Dapp.activity (default SplashActivity) starts with the extras of -Dapp.extras
 * ("k=v;k2=v2"), every activity it starts is followed, and the screen reached is printed as a
 * view tree (with its open dialogs) and saved to target/screens/<Activity>.png.
 * Not a test (no "Test" in the name): main() hands it to JUnitCore.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    public static void main(String[] args) {
        // Going through JUnitCore lets the @RunWith runner build the sandbox and start StubServer.
        // The exit code is 0 only when run succeeds.
        Result r = JUnitCore.runClasses(AppRunner.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "app run: OK" : "app run: FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // An unknown class name in app.activity makes Class.forName throw, and the run fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("app.activity", SplashActivity.class.getName())));
        // Each pair splits at its first '=', so "url=a=b" gives key "url" and value "a=b". Entries
        // without '=' are skipped, including the empty string an unset property yields, and every
        // value goes in as a string.
        for (String kv : System.getProperty("app.extras", "").split(";")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        Activity a = start(intent);
        // The loop ends when no started activity is left. An intent with no component, such as an
        // implicit one, is printed and skipped without replacing the current activity.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) { System.out.println("leaves the app: " + next); continue; }
            a = start(next);
        }
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size. With the qualifiers above, 360x640dp at
        // xhdpi is 720x1280 pixels when the window fills the screen.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        System.out.println("screen: " + a.getClass().getName());
        dump(decor, 1);
        decor.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = d.getWindow().getDecorView();
            System.out.println("dialog: " + d.getClass().getName());
            dump(v, 1);
            canvas.save();
            // Each dialog is centred on the screen. A 600x400 dialog on a 720x1280 decor moves by
            // (60, 440), and save and restore stop these offsets from adding up across dialogs.
            canvas.translate((decor.getWidth() - v.getWidth()) / 2f, (decor.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        // The file is named after the final activity, so runs that end on the same screen
        // overwrite the same PNG.
        File out = new File("target/screens", a.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("png: " + out.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws Exception {
        System.out.println("starts: " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup brings the activity to resumed, and visible attaches its window so the decor has a
        // size to draw.
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // The main looper is advanced by app.idleSeconds, 2 by default, so posts delayed up to
        // that long run and can start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("app.idleSeconds", 2)));
        return a;
    }

    private static void dump(View v, int depth) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry name, such as one set in code, is printed in hex
            // instead.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Exception e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
