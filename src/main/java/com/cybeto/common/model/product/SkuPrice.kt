/*
 * SkuPrice ties a discounts record to a SKU's original and unit prices and its product and SKU
 * ids, and serializes them through a Parcel.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class SkuPrice(
    val discounts: Discounts,
    val originalPrice: Int,
    val productId: Int,
    val skuId: Int,
    val unitPrice: Int
) : Parcelable {
    /**
     * Discounts is read first because writeToParcel writes it first, inline with no presence flag,
     * so it is always expected in the parcel; the four ints then follow in write order.
     */
    constructor(p: Parcel) : this(
        Discounts.CREATOR.createFromParcel(p),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readInt()
    ) {
    }

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        discounts.writeToParcel(this, flags)
        writeInt(originalPrice)
        writeInt(productId)
        writeInt(skuId)
        writeInt(unitPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuPrice> = object : Parcelable.Creator<SkuPrice> {
            override fun createFromParcel(parcel: Parcel): SkuPrice {
                return SkuPrice(parcel)
            }

            override fun newArray(size: Int): Array<SkuPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
