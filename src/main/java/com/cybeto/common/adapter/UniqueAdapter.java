/*
 * Plain list-backed adapter: position indexes items directly with no header offset, so items must
 * be set before the list is shown.
 */
package com.cybeto.common.adapter;

import java.util.List;

/**
 *
 * 定义继承{@link BaseUniqueAdapter}
 *
 *
 */
public class UniqueAdapter extends BaseUniqueAdapter {

    protected List<? extends UniqueItem> items;

    @Override
    public UniqueItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
