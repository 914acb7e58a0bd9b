/*
 * Opens product detail pages through the app's product router and checks what they render from the
 * stub server: prices, coupon labels, marquees, comments, media, the empty state and the redirect
 * to the web. The static open and text helpers are shared with CouponTest and SkuTest. open routes
 * a product id through ProductRouter, takes the intent it started and builds ProductActivity from
 * it. Content arrives after setup, so every test polls with Ui.waitUntil before asserting.
 */
package com.cybeto.shop.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Locale;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.databinding.MallActivityProductDetailBinding;
import com.cybeto.shop.mall.ui.ProductActivity;
import com.cybeto.shop.ui.search.ProductCategoryAct;
import com.cybeto.shop.ui.search.ProductCategoryFragment;
import com.cybeto.shop.web.CommonWebActivity;
import com.gongwen.marqueen.SimpleMarqueeView;
import net.lanrorel.mojito.ui.ImageMojitoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ProductTest {

    @Test
    public void productPageShowsTheServersProduct() {
        Session.signIn("13800000001");
        ProductActivity page = open("2001");
        MallActivityProductDetailBinding b = page.requireBinding();
        // The parts of the page fill in separately, so it counts as loaded only once the title, a
        // non-empty dayTv, two comment rows and both marquees are present.
        Ui.waitUntil("detail", () -> page.findViewById(R.id.dayTv) != null && text(page, R.id.titleTv).equals("定制手机壳")
                && text(page, R.id.dayTv).length() > 0 && b.commentRecycler.getChildCount() == 2
                && b.marqueeBottom.getChildCount() > 0 && b.marqueeLeftTop.getChildCount() > 0);
        assertEquals("￥39.00", text(page, R.id.priceTv));
        assertEquals("￥59.0", text(page, R.id.originPriceTv));
        assertEquals("限时折扣,包邮", text(page, R.id.noMoneyTv));
        assertEquals("已选：满30减5元券", text(page, R.id.couponTv));
        // ￥34.00 is ￥39.00 minus the preselected ￥5 coupon. The first SKU's unit price holds the
        // same amount in hundredths, 3400, with a Ticket discount type.
        assertEquals("券后 ￥34.00 包邮", text(page, R.id.discountedTv));
        assertEquals(3400, page.skuPriceList.get(0).getUnitPrice());
        assertEquals("Ticket", page.skuPriceList.get(0).getDiscounts().getDiscountType());
        assertEquals("已售1288个", marquee(b.marqueeLeftTop, 0));
        assertEquals("今日新款机型已上架", marquee(b.marqueeBottom, 0));
        assertEquals("用户评价（3）", b.userNumText.getText().toString());
        assertEquals("好评 66.7%", b.commentRatioText.getText().toString());
        assertEquals("立即定制", b.designNowButton.getText().toString());

        // The video is shown first with the image banner hidden; clicking imageText swaps to the
        // banner, whose indicator starts at 1 of 2.
        assertEquals(View.VISIBLE, b.videoView.getVisibility());
        assertEquals(View.INVISIBLE, b.productBanner.getVisibility());
        assertNotNull(b.videoView.getMediaPlayer());
        b.imageText.performClick();
        assertEquals(View.VISIBLE, b.productBanner.getVisibility());
        assertEquals("1/2", b.indicatorText.getText().toString());

        // The second comment row holds two images. Clicking one starts ImageMojitoActivity, whose
        // intent is read from the application's shadow.
        RecyclerView images = b.commentRecycler.getChildAt(1).findViewById(R.id.commentImageRl);
        Ui.waitUntil("comment images", () -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Intent viewer = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageMojitoActivity.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void printProductUnknownIdAndWebOnlyProduct() {
        // Product 2002 has no preselected coupon, hides the origin price and tipsText, and shows a
        // minimum-quantity label and 立即打印 on the main button.
        ProductActivity print = open("2002");
        Ui.waitUntil("print", () -> print.findViewById(R.id.quantityTopTv) != null);
        assertEquals("10件起售", text(print, R.id.quantityTopTv));
        assertEquals("我的优惠券", text(print, R.id.couponTv));
        assertEquals(View.GONE, print.findViewById(R.id.originPriceTv).getVisibility());
        assertEquals(View.GONE, print.requireBinding().tipsText.getVisibility());
        assertEquals("满10张起印", print.requireBinding().tips2Text.getText().toString());
        assertEquals("立即打印", print.requireBinding().designNowButton.getText().toString());

        ProductActivity unknown = open("9999");
        // For an unknown id the test waits for the marquee and then a further second, so any late
        // finish or redirect would have happened. It then expects the empty-state image with the
        // activity still open.
        Ui.waitUntil("marquee", () -> unknown.requireBinding().marqueeBottom.getChildCount() > 0);
        long settle = System.currentTimeMillis() + 1000;
        Ui.waitUntil("settle", () -> System.currentTimeMillis() > settle);
        assertNotNull(unknown.findViewById(R.id.status_layout_manager_iv_status_empty_img));
        assertFalse(unknown.isFinishing());

        ProductActivity web = open("2004");
        // Product 2004 finishes its own page and starts CommonWebActivity, with a URL ending in
        // its detail redirect and web_without_login set.
        Ui.waitUntil("redirect", web::isFinishing);
        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").endsWith("/?redirect_name=detail&product_id=2004"));
        assertTrue(page.getBooleanExtra("web_without_login", false));
    }

    @Test
    public void pricesShowWhereTheLocaleWritesADecimalComma() {
        // The default locale is saved and restored in finally, so the German setting cannot leak
        // into later tests. Germany writes a decimal comma, so 39.00 must show as 39,00.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ProductActivity page = open("2001");
            Ui.waitUntil("price", () -> page.findViewById(R.id.priceTv) != null && text(page, R.id.priceTv).length() > 0);
            assertEquals("￥39,00", text(page, R.id.priceTv));

            // The category shelf is checked too. Its price uses the half-width ¥ rather than the
            // full-width ￥ of the detail page, and it is read from the second grid child.
            Intent shelf = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryAct.class).putExtra("text", "手机周边");
            ProductCategoryAct act = Robolectric.buildActivity(ProductCategoryAct.class, shelf).setup().get();
            RecyclerView grid = ((ProductCategoryFragment) act.getSupportFragmentManager()
                    .findFragmentById(com.cybeto.shop.R.id.fl_container)).requireBinding().recyclerView;
            Ui.waitUntil("shelf grid", () -> grid.getChildCount() > 1);
            TextView price = grid.getChildAt(1).findViewById(com.cybeto.shop.R.id.product_price);
            assertEquals("¥39,00", price.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    static ProductActivity open(String productId) {
        // ProductRouter starts the page on the application rather than returning it, so the intent
        // is popped from the application's shadow. setup() then drives the activity through
        // create, start and resume with that intent.
        Application app = RuntimeEnvironment.getApplication();
        ProductRouter.getInstance().openProduct(app, productId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        // String.valueOf gives "null" for null text instead of throwing, so the waits can compare
        // the text before content arrives.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static String marquee(SimpleMarqueeView<?> view, int i) {
        return String.valueOf(((TextView) view.getChildAt(i)).getText());
    }
}
