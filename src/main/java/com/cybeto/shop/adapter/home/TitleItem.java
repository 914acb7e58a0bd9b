/*
 * Carries a title string and an index as a list entry whose view type is the title layout resource
 * id, so one id picks both type and layout.
 */
package com.cybeto.shop.adapter.home;

import com.cybeto.common.adapter.SerializableUniqueItem;
import com.cybeto.shop.R;

public class TitleItem extends SerializableUniqueItem {

    public String title;
    public int index;

    public TitleItem(String title, int index) {
        this.title = title;
        this.index = index;
    }

    /**
     * Layout resource id of the title item.
     */
    @Override
    public int getViewType() {
        return R.layout.item_title;
    }
}
