package com.cybeto.shop.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.shop.R;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.ui.order.OrderFragment;
import com.cybeto.shop.ui.main.MainNewActivity;
import com.cybeto.shop.web.CommonWebActivity;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen on its orders tab, and what a user does there. */
final class OrderScreen {
    final ActivityController<MainNewActivity> controller;
    final MainNewActivity activity;

    OrderScreen(Intent intent) {
        controller = Robolectric.buildActivity(MainNewActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Launcher start, then a tap on the orders tab. */
    static OrderScreen openOrdersTab() {
        OrderScreen s = new OrderScreen(new Intent());
        pause();
        s.activity.findViewById(R.id.rb_3).performClick();
        return s;
    }

    static OrderScreen deepLink(String uri) {
        return new OrderScreen(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    OrderFragment fragment() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return (OrderFragment) f;
        }
        return null;
    }

    /** The order list's dialog fragment of the type, once shown (BaseViewBindingDialogFragment.show loses the tag). */
    <T extends Fragment> T shown(Class<T> type) {
        Ui.waitUntil(type.getSimpleName(), () -> find(type) != null);
        return find(type);
    }

    <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : fragment().getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    RecyclerView list() {
        return fragment().mBinding.recyclerView;
    }

    int rows() {
        return fragment() == null || fragment().getAdapter() == null ? -1 : fragment().getAdapter().getData().size();
    }

    void waitRows(int n) {
        Ui.waitUntil(n + " rows", () -> rows() == n);
    }

    /** The shown row of the order (scrolled into view). */
    View row(String orderId) {
        int i = 0;
        while (!orderId.equals(fragment().getAdapter().getData().get(i).getOrderId())) i++;
        list().scrollToPosition(i);
        int position = i;
        Ui.waitUntil("row " + orderId, () -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap once the app's click throttle (500 ms of wall time, ClickThrottle) lets the next one through. */
    void tap(String orderId, int viewId) {
        View v = row(orderId).findViewById(viewId);
        pause();
        v.performClick();
    }

    static void pause() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the dialog on top (AgreeDialog's right button). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_agree).performClick();
    }

    static JsonObject serverOrder(String orderId) {
        for (JsonObject o : StubServer.table("orders")) {
            if (o.get("orderId").getAsString().equals(orderId)) return o;
        }
        return null;
    }

    /** The url of the next web page (CommonWebActivity) the app started, or null. */
    String nextWebPage() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || !CommonWebActivity.class.getName().equals(next.getComponent().getClassName())
                ? null : next.getStringExtra("webUrl");
    }
}
