/*
 * Describes one named collection of product entries. Each entry has shelf and product ids, texts,
 * an image, a unit, unit and original prices as floats, and a nested discounts object. Only the
 * title and subtitle getters turn null into an empty string; the other fields are read directly
 * and may be null.
 */
package com.cybeto.common.model.main;

import com.cybeto.common.model.BaseReqModel;
import com.cybeto.common.utils.StringUtils;

import java.util.List;

public class HomeCollectionsMo extends BaseReqModel {

    private List<ProductItems> items;
    private String name;

    public static class ProductItems extends BaseReqModel {

        public String shelfId;
        public String productId;
        public String title;
        public String subTitle;
        public String image;
        public float unitPrice;
        public float originalPrice;
        public String unit;
        public Discounts discounts;

        public String getSubtitle() {
            return StringUtils.nullToEmpty(subTitle);
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }
    }

    /**
     * Has no accessors, so its discount type, tag list and postage flag are read as public fields.
     */
    public static class Discounts extends BaseReqModel{
        public String discountType;
        public List<String> tags;  // 标签
        public boolean isFreePostage;  // 是否包邮

    }

    public List<ProductItems> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<ProductItems> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
