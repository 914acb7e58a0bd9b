/*
 * Keeps the products picked for sharing as two parallel lists, one of item objects and one of
 * their itemIds, which addItem and removeItem keep in step.
 */
package com.cybeto.shop.my.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cybeto.common.model.mine.PublishProductItemMo

class ShareSelectModel : ViewModel() {

    val selectedItems = MutableLiveData<MutableList<PublishProductItemMo>>()
    val selectedItemIds = MutableLiveData<MutableList<String>>()

    /**
     * Both lists start empty, so the safe calls below always have a list to change.
     */
    init {
        selectedItems.value = mutableListOf()
        selectedItemIds.value = mutableListOf()
    }

    /**
     * Mutates the lists in place without reassigning value, so observers are not notified. Adding
     * the same item twice stores it twice.
     */
    fun addItem(mo: PublishProductItemMo) {
        selectedItemIds.value?.add(mo.itemId)
        selectedItems.value?.add(mo)
    }

    fun removeItem(mo: PublishProductItemMo) {
        selectedItemIds.value?.remove(mo.itemId)
        selectedItems.value?.remove(mo)
    }
}
