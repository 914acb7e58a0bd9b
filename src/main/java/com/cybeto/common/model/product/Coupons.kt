/*
 * Splits coupons into available and unavailable lists and parcels them as two count-prefixed runs
 * of items. createFromParcel must read the whole available run before it reads the unavailable
 * count, matching the order writeToParcel uses.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class Coupons(
    val available: List<CouponItemBean> = emptyList(),
    val unavailable: List<CouponItemBean> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by that many items, so the reader knows where
        // the first list ends; an empty list writes only 0.
        out.writeInt(available.size)
        for (item in available) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(unavailable.size)
        for (item in unavailable) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            val availableCount = parcel.readInt()
            // Capacity is preset from the count. With a count of 2, two items are read, and the
            // next int is then taken as the unavailable count.
            val availableList = ArrayList<CouponItemBean>(availableCount)
            repeat(availableCount) {
                availableList.add(CouponItemBean.CREATOR.createFromParcel(parcel))
            }
            val unavailableCount = parcel.readInt()
            val unavailableList = ArrayList<CouponItemBean>(unavailableCount)
            repeat(unavailableCount) {
                unavailableList.add(CouponItemBean.CREATOR.createFromParcel(parcel))
            }
            return Coupons(availableList, unavailableList)
        }

        override fun newArray(size: Int): Array<Coupons?> = arrayOfNulls(size)
    }
}
