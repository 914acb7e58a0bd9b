/*
 * Multi-type waterfall adapter that renders WaterMultiMo items through the WaterProductAdapter
 * provider registered at construction.
 */
package com.cybeto.shop.my.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.waterfalls.WaterProductAdapter

class MineWaterFallsAdapter(context: Context) : BaseProviderMultiAdapter<WaterMultiMo>() {

    init {
        this.addItemProvider(WaterProductAdapter(context))
    }

    /**
     * Every item gets type 1, whether or not it is a MinePostItemMo; the library renders each item
     * with the provider whose item type matches.
     */
    override fun getItemType(data: List<WaterMultiMo>, position: Int): Int {
        val item = data[position]
        return if (item is MinePostItemMo) {
            1
        } else {
            1
        }
    }
}
