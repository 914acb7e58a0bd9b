/*
 * Groups coupon, style, button and shopping-cart data and derives display values from them. The
 * derived getters null-check each nested object and field, falling back to an empty string or zero
 * when anything is missing. Any URL they return first passes through StringUtils.toHttpsUrl.
 * isImageType and getImageUrl test the same condition, so an image URL is returned only when
 * isImageType would be true.
 */
package com.cybeto.common.model.main;

import android.text.TextUtils;

import com.cybeto.common.model.BaseReqModel;
import com.cybeto.common.utils.StringUtils;

import java.util.List;

public class HomePacketMo extends BaseReqModel {

    private MyCouponsMo myCoupons;
    private StyleMo style;
    private ButtonMo button;
    private ShoppingCart shoppingCart;

    /**
     * Holds a single count, read through getShoppingCartCount.
     */
    public static class ShoppingCart extends BaseReqModel {

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


    public static class ButtonMo extends BaseReqModel {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class MyCouponsListMo extends BaseReqModel {

        private int couponType;
        private String imageUrl;
        private String url;

        public int getCouponType() {
            return couponType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class StyleMo extends BaseReqModel {
        private String imageUrl;
        private String type;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds a coupon count and a list of coupon entries; the count is stored separately and is not
     * derived from the list's size.
     */
    public static class MyCouponsMo extends BaseReqModel {

        private int count;
        private List<MyCouponsListMo> list;

        public int getCount() {
            return count;
        }

        public List<MyCouponsListMo> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<MyCouponsListMo> list) {
            this.list = list;
        }
    }

    public MyCouponsMo getMyCoupons() {
        return myCoupons;
    }


    /**
     * A style with type "image" and a non-null imageUrl gives true. Type "IMAGE" gives false
     * because TextUtils.equals is case-sensitive, and a null style or imageUrl also gives false.
     */
    public boolean isImageType() {
        return style != null && style.imageUrl != null && TextUtils.equals(style.type, "image");
    }

    public String getImageUrl() {
        // Repeats the isImageType test; when it fails, the empty string is returned rather than
        // null.
        if (style != null && style.imageUrl != null && TextUtils.equals(style.type, "image")) {
            return StringUtils.toHttpsUrl(style.imageUrl);
        }
        return "";
    }

    public String getButtonUrl() {
        // An empty but non-null url still goes through toHttpsUrl; only a missing button or url
        // returns "" directly.
        if (button != null && button.url != null) {
            return StringUtils.toHttpsUrl(button.url);
        }
        return "";
    }

    public int getShoppingCartCount() {
        // A missing cart object reads as zero items.
        return shoppingCart == null ? 0 : shoppingCart.count;
    }
}
