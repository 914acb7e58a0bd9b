/*
 * Holds a user profile response made of nested user, balance and settings objects plus plain
 * counts. Getters flatten the nested fields and return an empty string, or "0.00" for the balance,
 * when a nested object or field is missing. Setters for avatar, name and phone write into the
 * existing User and do nothing if none is set, so setUser must come before them. Money fields are
 * kept in hundredths and are divided by 100 only when formatted.
 */
package com.cybeto.common.model.user;

import android.text.TextUtils;

import com.cybeto.common.model.BaseReqModel;

import java.text.DecimalFormat;
import java.util.List;

public class UserProfileMo extends BaseReqModel {

    private Change change;
    private User user;
    private Setting settings;
    private int customShowNum;
    private int couponNum;
    private int workNum;

    public String getAvatar() {
        // TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string.
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            return user.avatar;
        }
        return "";
    }

    public Change getChange() {
        return change;
    }

    /**
     * 保留两位小数
     */
    public String getChangeBalance() {
        if (change != null) {
            // Balance is in hundredths: 12345 gives "123.45" and 5 gives "0.05"; the division is
            // done in float.
            return new DecimalFormat("0.00").format(change.balance / 100f);
        }
        // The fallback matches the formatted shape so the UI shows a zero amount rather than a
        // blank.
        return "0.00";
    }

    public String getChangeDesc() {
        if (change != null && !TextUtils.isEmpty(change.title)) {
            return change.title;
        }
        return "";
    }

    public int getCouponNum() {
        return couponNum;
    }

    public int getCustomShowNum() {
        return customShowNum;
    }

    public String getId() {
        if (user != null && !TextUtils.isEmpty(user.id)) {
            return user.id;
        }
        return "";
    }

    public String getName() {
        if (user != null && !TextUtils.isEmpty(user.name)) {
            return user.name;
        }
        return "";
    }

    public String getPhone() {
        // Each level of the chain is checked because either User or PhoneUser may be absent.
        if (user != null && user.phoneUser != null && !TextUtils.isEmpty(user.phoneUser.phone)) {
            return user.phoneUser.phone;
        }
        return "";
    }

    public List<RecommendExchanges> getRecommendExchanges() {
        if (change != null) {
            return change.recommendExchanges;
        }
        // Unlike the string getters, this returns null, and it is also null when Change has no
        // list, so callers must null-check.
        return null;
    }

    public Setting getSettings() {
        return settings;
    }

    public User getUser() {
        return user;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setAvatar(String avatar) {
        // When no User is set, the value is silently dropped.
        if (user != null) user.avatar = avatar;
    }

    public void setChange(Change change) {
        this.change = change;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCustomShowNum(int customShowNum) {
        this.customShowNum = customShowNum;
    }

    public void setName(String name) {
        if (user != null) user.name = name;
    }

    public void setPhone(String phone) {
        // PhoneUser has no setter in this class, so the phone can only be written into one that
        // already exists.
        if (user != null && user.phoneUser != null) {
            user.phoneUser.phone = phone;
        }
    }

    public void setSettings(Setting settings) {
        this.settings = settings;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    /**
     * The fields are private and have no accessors; only the outer class reads them, which Java
     * allows for nested classes.
     */
    public static class User extends BaseReqModel {
        private String id;
        private String name;
        private String avatar;
        private PhoneUser phoneUser;
    }

    public static class PhoneUser extends BaseReqModel {
        public String phone;
    }

    public static class Change extends BaseReqModel {
        public String title;
        public float balance;
        public List<RecommendExchanges> recommendExchanges;
    }

    public static class RecommendExchanges extends BaseReqModel {
        public float price;
        public float discountPrice;
        public String title;
        public String image;
        public String id;
        public boolean isFreePostage;

        /**
         * 券后价格（discountPrice），保留两位小数
         */
        public String getPrice() {
            // For example, a discountPrice of 1990 gives "券后¥19.90"; the price field is not used
            // here.
            return "券后¥" + new DecimalFormat("0.00").format(discountPrice / 100f);
        }
    }


    public static class Setting extends BaseReqModel {
        /**
         * Kept as raw ints with public fields and bean accessors.
         */
        public int appPushSwitch;

        public int showRecommendInfo;

        public int getAppPushSwitch() {
            return appPushSwitch;
        }

        public int getShowRecommendInfo() {
            return showRecommendInfo;
        }

        public void setAppPushSwitch(int appPushSwitch) {
            this.appPushSwitch = appPushSwitch;
        }

        public void setShowRecommendInfo(int showRecommendInfo) {
            this.showRecommendInfo = showRecommendInfo;
        }
    }
}
