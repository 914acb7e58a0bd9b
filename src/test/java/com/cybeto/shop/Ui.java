package com.cybeto.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;

/** Lets the main looper and the app's background work (Rx io, coroutines, OkHttp) run until a condition holds. */
public final class Ui {
    private Ui() {}

    public static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        fail("timed out waiting for " + what);
    }

    /** The text of the last toast (the app's ToastUtils puts it in a view of its own). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View message = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
