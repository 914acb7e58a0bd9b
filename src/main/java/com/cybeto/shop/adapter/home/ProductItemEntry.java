/*
 * Wraps one home-collections product and a left flag as a list entry; getViewType returns the
 * product layout resource id, which doubles as the entry's view type.
 */
package com.cybeto.shop.adapter.home;

import com.cybeto.common.adapter.SerializableUniqueItem;
import com.cybeto.common.model.main.HomeCollectionsMo;
import com.cybeto.shop.R;

public class ProductItemEntry extends SerializableUniqueItem {

    public HomeCollectionsMo.ProductItems mProductItems;
    public boolean left;

    public ProductItemEntry(HomeCollectionsMo.ProductItems productItems, boolean left) {
        mProductItems = productItems;
        this.left = left;
    }

    /**
     * Layout resource id of the product item.
     */
    @Override
    public int getViewType() {
        return R.layout.item_home_product;
    }
}
