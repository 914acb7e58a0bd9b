/*
 * Drives the product page's coupon sheet under Robolectric and checks both what it shows and what
 * the stub server records. Each test signs in a phone number, opens a product with
 * ProductTest.open, waits with Ui.waitUntil for the asynchronous loads, then clicks views and
 * reads back labels or stub tables. The first test walks one session through exchange, choice,
 * dropping the coupon and code redemption in that order, so each step starts from the state the
 * previous one left. The second calls MallRepository directly to check refusals, and the third
 * rasterises the coupon strip. The private helpers find sheets and dialogs, read group titles and
 * run suspend repository calls synchronously.
 */
package com.cybeto.shop.mall;

import static com.cybeto.shop.mall.ProductTest.open;
import static com.cybeto.shop.mall.ProductTest.text;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cybeto.common.model.CommonResult;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.bean.ExchangeByCouponBean;
import com.cybeto.shop.mall.ui.CouponDialogFragment;
import com.cybeto.shop.mall.ui.CouponFragment;
import com.cybeto.shop.mall.ui.ProductActivity;
import com.cybeto.shop.mall.util.VoucherView;
import com.cybeto.shop.mall.vm.MallRepository;
import com.cybeto.stubserver.StubServer;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.koin.java.KoinJavaComponent;

@RunWith(AppTestRunner.class)
public class CouponTest {

    @Test
    public void couponSheetExchangesChangeChoosesDropsAndRedeemsACode() {
        Session.signIn("13800000001");
        ProductActivity page = open("2001");
        // The label fills in asynchronously, so the test waits until couponTv exists and shows the
        // preselected ￥5 coupon before opening the sheet.
        Ui.waitUntil("coupon", () -> page.findViewById(R.id.couponTv) != null && text(page, R.id.couponTv).equals("已选：满30减5元券"));

        CouponFragment sheet = openSheet(page);
        RecyclerView groups = sheet.mBinding.couponRecycler;
        // Three groups are expected: change-exchange offers, usable coupons and unusable coupons.
        // getChildCount() > 0 also waits for the rows to be laid out, so getChildAt(0) below is
        // not null.
        Ui.waitUntil("groups", () -> sheet.getAdapter().getData().size() == 3 && groups.getChildCount() > 0);
        assertTrue(title(sheet, 0).startsWith("  零钱超值兑换 你有￥12.5零钱"));
        assertEquals("可用优惠券(1)", title(sheet, 1));
        assertEquals("不可用优惠券(2)", title(sheet, 2));
        // Each group row holds its own nested RecyclerView (couponSubRl) of coupons; child 0 here
        // is the first exchange offer.
        RecyclerView offers = groups.getChildAt(0).findViewById(R.id.couponSubRl);
        assertEquals("立即兑换", textIn(offers.getChildAt(0), R.id.useNowBtn));
        offers.getChildAt(0).findViewById(R.id.useNowBtn).performClick();
        CouponDialogFragment confirm = confirm(sheet);
        assertEquals("确认用 ￥9.9 零钱兑换？", confirm.getMBinding().titleText.getText().toString());
        confirm.getMBinding().confirmText.performClick();
        Ui.waitUntil("exchanged", () -> text(page, R.id.couponTv).equals("已选：零钱兑20元券"));
        // The user had ￥12.5 of change and the offer costs ￥9.9, which leaves ￥2.60; the stub
        // balance holds this as 260, that is, in hundredths.
        assertEquals(260, StubServer.userByPhone("13800000001").change.balance);
        // With the ￥20 coupon applied, the ￥39.00 price becomes ￥19.00, against ￥34.00 under the
        // ￥5 coupon.
        assertEquals("券后 ￥19.00 包邮", text(page, R.id.discountedTv));

        CouponFragment chooser = openSheet(page);
        Ui.waitUntil("groups again", () -> chooser.getAdapter().getData().size() == 3);
        // The newly exchanged coupon now counts in the usable group, which raises it from 1 to 2.
        assertEquals("可用优惠券(2)", title(chooser, 1));
        // Group 1 may lie outside the laid-out area, so the list is scrolled and the test waits
        // until the layout manager has a view at that position before reaching into it.
        chooser.mBinding.couponRecycler.scrollToPosition(1);
        Ui.waitUntil("available", () -> chooser.mBinding.couponRecycler.getLayoutManager().findViewByPosition(1) != null);
        RecyclerView available = chooser.mBinding.couponRecycler.getLayoutManager().findViewByPosition(1).findViewById(R.id.couponSubRl);
        // Clicking the first usable coupon switches the selection back to the ￥5 coupon.
        available.getChildAt(0).findViewById(R.id.useNowBtn).performClick();
        Ui.waitUntil("chosen", () -> text(page, R.id.couponTv).equals("已选：满30减5元券"));

        // Choosing no coupon resets the label to 我的优惠券, and the stub records it as a pick whose
        // couponId is "0", read from row 0 of couponPicks.
        openSheet(page).mBinding.noUseCouponText.performClick();
        Ui.waitUntil("no coupon", () -> text(page, R.id.couponTv).equals("我的优惠券"));
        assertEquals("0", StubServer.table("couponPicks").get(0).get("couponId").getAsString());

        CouponFragment again = openSheet(page);
        // A code typed into couponEditText and submitted with chargeText closes the sheet once
        // accepted. The new coupon is then found in the stub's coupons table by userId and title,
        // not by position.
        again.mBinding.couponEditText.setText("CYB2024");
        again.mBinding.chargeText.performClick();
        Ui.waitUntil("redeemed", () -> !again.isAdded());
        assertTrue(StubServer.table("coupons").stream().anyMatch(c -> c.get("userId").getAsString().equals("10001")
                && c.get("title").getAsString().equals("兑换码6元券")));

        // returnRemindText opens a separate MoneyTipsDialogFragment on the activity; its sureTv
        // button dismisses it, and the test confirms this by waiting for the fragment to be
        // removed.
        page.requireBinding().returnRemindText.performClick();
        DialogFragment tips = dialog(page.getSupportFragmentManager(), "MoneyTipsDialogFragment");
        tips.requireDialog().findViewById(R.id.sureTv).performClick();
        Ui.waitUntil("tips closed", () -> !tips.isAdded());
    }

    @Test
    public void newUserExchangeOnceAndTheServerRefusesWhatTheRulesRefuse() {
        Session.signIn("13800000002");
        ProductActivity page = open("2001");
        // A second phone number gives a user whose preselected coupon is 无门槛3元券 and whose sheet
        // has two groups, the first being the once-only new-user exchange.
        Ui.waitUntil("coupon", () -> page.findViewById(R.id.couponTv) != null && text(page, R.id.couponTv).equals("已选：无门槛3元券"));
        CouponFragment sheet = openSheet(page);
        RecyclerView groups = sheet.mBinding.couponRecycler;
        Ui.waitUntil("groups", () -> sheet.getAdapter().getData().size() == 2 && groups.getChildCount() > 0);
        assertEquals("新人免费兑超值券（每人1次）", title(sheet, 0));
        RecyclerView offers = groups.getChildAt(0).findViewById(R.id.couponSubRl);
        assertEquals("免费兑换", textIn(offers.getChildAt(0), R.id.useNowBtn));
        offers.getChildAt(0).findViewById(R.id.useNowBtn).performClick();
        CouponDialogFragment confirm = confirm(sheet);
        assertEquals("确认兑换？\n新人仅有1次兑换机会", confirm.getMBinding().titleText.getText().toString());
        confirm.getMBinding().confirmText.performClick();
        Ui.waitUntil("exchanged", () -> text(page, R.id.couponTv).equals("已选：新人8元券"));

        // The repository comes from Koin, so it talks to the same stub server. The calls below
        // skip the UI, and each refusal must carry the exact message given to assertError.
        MallRepository repo = KoinJavaComponent.get(MallRepository.class, null, null);
        assertError("新人兑换机会已用完", call(c -> repo.exchange("5051", "2001", "200101", c)));
        assertError("零钱不足", call(c -> repo.exchange("5052", "2001", "200101", c)));
        assertError("优惠券不存在或已使用", call(c -> repo.couponPick("5001", "2001", "200101", c)));
        // The couponId in the second row of couponExchanges is picked for product 2003 and refused
        // as not valid there.
        String newUserCoupon = StubServer.table("couponExchanges").get(1).get("couponId").getAsString();
        assertError("该优惠券不可用于此商品", call(c -> repo.couponPick(newUserCoupon, "2003", "200301", c)));
        assertError("兑换码不存在", call(c -> repo.exchangeByCoupon("NOPE", c)));
        // A first redemption of CYB2024 succeeds with an empty msg. A repeat still returns a
        // model, with no coupon and the refusal in msg, so it is checked on the bean rather than
        // with assertError.
        assertEquals("", ((ExchangeByCouponBean) call(c -> repo.exchangeByCoupon("CYB2024", c)).model).getMsg());
        ExchangeByCouponBean twice = (ExchangeByCouponBean) call(c -> repo.exchangeByCoupon("CYB2024", c)).model;
        assertNull(twice.getCoupon());
        assertEquals("你已兑换过该优惠码", twice.getMsg());
        // The code's remaining count is read from the stub's couponCodes table after both CYB2024
        // calls.
        JsonObject code = StubServer.table("couponCodes").get(0);
        assertEquals(99, code.get("remaining").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void couponStripIsCutOnBothSides() {
        ProductActivity page = open("2001");
        Ui.waitUntil("coupon strip", () -> page.findViewById(R.id.couponLayout) != null && page.findViewById(R.id.couponLayout).getWidth() > 0);
        VoucherView strip = page.findViewById(R.id.couponLayout);
        Bitmap shown = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
        strip.draw(new Canvas(shown));
        // At mid-height the centre pixel must be the strip's paint colour, while the pixels at x =
        // 1 and x = width - 2 must be fully transparent, which shows a cut on each side.
        int middle = strip.getHeight() / 2;
        assertEquals(strip.getPaintColor(), shown.getPixel(strip.getWidth() / 2, middle));
        assertEquals(0, Color.alpha(shown.getPixel(1, middle)));
        assertEquals(0, Color.alpha(shown.getPixel(strip.getWidth() - 2, middle)));
    }

    /** Waits out the 500 ms click debounce of couponContain first. */
    private static CouponFragment openSheet(ProductActivity page) {
        // 600 ms leaves a 100 ms margin over the 500 ms debounce, so the click is not swallowed
        // when sheets are opened back to back.
        long debounce = System.currentTimeMillis() + 600;
        Ui.waitUntil("debounce", () -> System.currentTimeMillis() > debounce);
        page.findViewById(R.id.couponContain).performClick();
        return (CouponFragment) dialog(page.getSupportFragmentManager(), "CouponFragment");
    }

    /** BaseViewBindingDialogFragment.show removes and re-adds the dialog, which leaves it without its tag. */
    private static CouponDialogFragment confirm(CouponFragment sheet) {
        // Because the tag is lost, the confirm dialog is taken as the first child fragment of the
        // sheet, which relies on it being the only one.
        Ui.waitUntil("confirm dialog", () -> !sheet.getChildFragmentManager().getFragments().isEmpty());
        return (CouponDialogFragment) sheet.getChildFragmentManager().getFragments().get(0);
    }

    private static DialogFragment dialog(FragmentManager fm, String tag) {
        // Both checks are needed: the fragment can be registered under its tag before its Dialog
        // exists, and callers go on to use requireDialog or the sheet's binding.
        Ui.waitUntil(tag, () -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    private static String title(CouponFragment sheet, int group) {
        // Titles come from the adapter's data, not from views, so they can be read for groups that
        // are not laid out.
        return sheet.getAdapter().getData().get(group).getTitle().toString();
    }

    private static String textIn(View parent, int id) {
        return String.valueOf(((android.widget.TextView) parent.findViewById(id)).getText());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CommonResult<?> call(Function1<kotlin.coroutines.Continuation, Object> f) {
        try {
            return (CommonResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> f.invoke(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Both checks matter: the result must be a failure, and its throwable must carry exactly the
     * expected server message.
     */
    private static void assertError(String message, CommonResult<?> result) {
        assertFalse(result.isSuccess());
        assertEquals(message, result.errorThrowable.getMessage());
    }
}
