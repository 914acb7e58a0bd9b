/*
 * Holds a titled SKU attribute with its sub-options and parcels it as two strings followed by a
 * count-prefixed run of CustomSkuSub items. createFromParcel reads them back in the same order.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class CustomSku(
    val title: String,
    val skuAttributeKey: String,
    var subList: List<CustomSkuSub>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(skuAttributeKey)
        // subList is a var, so the count comes from whatever list is assigned when writeToParcel
        // runs.
        out.writeInt(subList.size)
        for (item in subList) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomSku> {
        override fun createFromParcel(parcel: Parcel): CustomSku {
            // Both strings are asserted non-null because writeToParcel writes them from the
            // non-null title and skuAttributeKey.
            val title = parcel.readString()!!
            val skuAttributeKey = parcel.readString()!!
            val count = parcel.readInt()
            val list = ArrayList<CustomSkuSub>(count)
            repeat(count) {
                list.add(CustomSkuSub.CREATOR.createFromParcel(parcel))
            }
            return CustomSku(title, skuAttributeKey, list)
        }

        override fun newArray(size: Int): Array<CustomSku?> = arrayOfNulls(size)
    }
}
