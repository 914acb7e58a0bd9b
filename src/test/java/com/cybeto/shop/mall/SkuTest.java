/*
 * Follows the design button from the product page through the SKU choice to the web order page,
 * checking which chooser each case gets and the parameters in the order URL. A signed-out guest is
 * sent to login. Product 2001 opens SkuActivity for a result, which the test feeds back to the
 * page, and 2002 opens an in-page SkuSheetDialogFragment. Product 2003 goes straight to the order
 * page. The helpers load a product, pop the next CommonWebActivity intent and index into the
 * nested group and option RecyclerViews.
 */
package com.cybeto.shop.mall;

import static com.cybeto.shop.mall.ProductTest.open;
import static com.cybeto.shop.mall.ProductTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.community.ui.SkuActivity;
import com.cybeto.shop.mall.ui.ProductActivity;
import com.cybeto.shop.web.CommonWebActivity;
import com.yg.third_login.aliyun.AliYunLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SkuTest {

    @Test
    public void customisePicksTheSkuInTheChooserAndOpensItsOrderPage() {
        Session.signIn("13800000001");
        ProductActivity page = loaded("2001");
        page.requireBinding().designNowButton.performClick();
        // The chooser is started for a result, so the request is taken from the page's shadow; its
        // intent both builds SkuActivity and later matches the result back.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SkuActivity.class.getName(), request.intent.getComponent().getClassName());

        SkuActivity chooser = Robolectric.buildActivity(SkuActivity.class, request.intent).setup().get();
        RecyclerView groups = chooser.findViewById(com.cybeto.shop.community.R.id.skuRl);
        // The wait needs two groups and also needs group 1's options laid out before they are
        // indexed.
        Ui.waitUntil("groups", () -> groups.getChildCount() == 2 && sub(groups, 1).getChildCount() > 0);
        assertEquals("苹果", label(sub(groups, 0), 0));
        assertEquals(2, sub(groups, 1).getChildCount());
        assertEquals("iPhone 14", label(sub(groups, 1), 1));
        sub(groups, 1).getChildAt(1).performClick();
        Ui.waitUntil("chosen", () -> text(chooser, com.cybeto.shop.community.R.id.nameTv).equals("iPhone 14"));
        assertEquals("券后￥34.00", text(chooser, com.cybeto.shop.community.R.id.priceTv));
        chooser.findViewById(com.cybeto.shop.community.R.id.skuBtn).performClick();
        Ui.waitUntil("result", chooser::isFinishing);

        // Robolectric does not deliver the result by itself. receiveResult hands the chooser's
        // result code and intent back to the page, which then opens the order page with sku_id
        // 200102.
        shadowOf(page).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        String url = webUrl(page);
        assertTrue(url, url.contains("&product_id=2001&product_type=2&") && url.contains("&sku_id=200102&product_sub_type=101&"));
    }

    @Test
    public void loginGateSheetChooserAndSingleSku() {
        ProductActivity guest = loaded("2002");
        guest.requireBinding().designNowButton.performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        Ui.waitUntil("login page", () -> shadowOf(guest).peekNextStartedActivity() != null);
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(AliYunLoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest gets the login page and no SKU sheet.
        assertNull(guest.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment"));

        Session.signIn("13800000001");
        ProductActivity print = loaded("2002");
        print.requireBinding().designNowButton.performClick();
        Ui.waitUntil("sheet", () -> print.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment") != null);
        View sheet = ((DialogFragment) print.getSupportFragmentManager().findFragmentByTag("SkuSheetDialogFragment")).requireView();
        RecyclerView groups = sheet.findViewById(com.cybeto.shop.community.R.id.skuRl);
        Ui.waitUntil("groups", () -> groups.getChildCount() == 2 && sub(groups, 1).getChildCount() == 2);
        // Submitting before any option is chosen shows a toast, read through ShadowToast, and
        // nothing else starts.
        sheet.findViewById(com.cybeto.shop.community.R.id.skuBtn).performClick();
        Ui.waitUntil("toast", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("你没有选中任何Sku", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Picking the second option in group 0 narrows group 1 to the single option 6寸 光面.
        sub(groups, 0).getChildAt(1).performClick();
        Ui.waitUntil("6寸", () -> sub(groups, 1).getChildCount() == 1 && label(sub(groups, 1), 0).equals("6寸 光面"));
        sub(groups, 1).getChildAt(0).performClick();
        Ui.waitUntil("chosen", () -> ((TextView) sheet.findViewById(com.cybeto.shop.community.R.id.nameTv)).getText().toString().equals("6寸 光面"));
        assertEquals("券后￥1.29", ((TextView) sheet.findViewById(com.cybeto.shop.community.R.id.priceTv)).getText().toString());
        // The same 600 ms wait as CouponTest.openSheet keeps the second skuBtn click well apart
        // from the first.
        long debounce = System.currentTimeMillis() + 600;
        Ui.waitUntil("debounce", () -> System.currentTimeMillis() > debounce);
        sheet.findViewById(com.cybeto.shop.community.R.id.skuBtn).performClick();
        Ui.waitUntil("order page", () -> shadowOf(print).peekNextStartedActivity() != null);
        String url = webUrl(print);
        assertTrue(url, url.contains("&product_type=1&") && url.contains("&sku_id=200203&"));

        ProductActivity shirt = loaded("2003");
        shirt.requireBinding().designNowButton.performClick();
        // No chooser step comes first, so the web intent is popped right after the click.
        url = webUrl(shirt);
        assertTrue(url, url.contains("&product_id=2003&") && url.contains("&sku_id=200301&"));
    }

    private static ProductActivity loaded(String productId) {
        ProductActivity page = open(productId);
        // A page counts as loaded once couponTv exists; its text is not checked here.
        Ui.waitUntil("product " + productId, () -> page.findViewById(R.id.couponTv) != null);
        return page;
    }

    private static String webUrl(ProductActivity page) {
        // Each call pops one started intent and fails at once if that intent is not for
        // CommonWebActivity.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("webUrl");
    }

    private static RecyclerView sub(RecyclerView groups, int group) {
        // Each group row holds its options in a nested skuSubRl list; label reads one option's
        // titleTv.
        return groups.getChildAt(group).findViewById(com.cybeto.shop.community.R.id.skuSubRl);
    }

    private static String label(RecyclerView sub, int i) {
        return ((TextView) sub.getChildAt(i).findViewById(com.cybeto.shop.community.R.id.titleTv)).getText().toString();
    }
}
