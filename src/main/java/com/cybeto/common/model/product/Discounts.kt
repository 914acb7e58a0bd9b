/*
 * Describes a product discount and flattens it to a Parcel in declaration order: string, int,
 * long, int, the free-postage boolean stored as 0/1, then the tag list.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * hasDiscount 1:有折扣,0:没有折扣<br>
 * tags 活动标签
 * endTime 折扣结束时间
 */
data class Discounts(
    //1-立省, 2-立减
    val discountType: String,
    //[折扣值]
    val discountValue: Int,
    val endTime: Long,
    val hasDiscount: Int,
    val isFreePostage: Boolean,
    val tags: List<String>?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Discounts> {
        override fun createFromParcel(parcel: Parcel): Discounts {
            // Reads must match the write order exactly. A null tags list written by
            // writeStringList comes back as null from createStringArrayList.
            return Discounts(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Discounts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountType)
        parcel.writeInt(discountValue)
        parcel.writeLong(endTime)
        parcel.writeInt(hasDiscount)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isFreePostage) 1 else 0)
        parcel.writeStringList(tags)
    }
}
