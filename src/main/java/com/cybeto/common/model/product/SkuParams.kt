/*
 * SkuParams bundles the SKU, attribute and price lists with two flags and optional labels into one
 * Parcelable. writeToParcel emits each list as a count followed by its elements, the booleans as 0
 * or 1, and the labels behind a presence flag; the Parcel constructor consumes them in that same
 * sequence.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class SkuParams(
    val skuList: List<Sku>,
    val attrList: List<Attr>,
    val skuPrices: List<SkuPrice>,
    val autoFilterItem: Boolean,
    val isShowSelectSku: Boolean,
    val skuLabels: SkuLabels?
) : Parcelable {
    /**
     * Each List(n) first reads the count, then calls the element CREATOR n times, so a parcel
     * written with 2 skus yields 2 followed by two Sku records before the attribute count; any
     * nonzero flag int reads back as true.
     */
    constructor(p: Parcel) : this(
        List(p.readInt()) { Sku.CREATOR.createFromParcel(p) },
        List(p.readInt()) { Attr.CREATOR.createFromParcel(p) },
        List(p.readInt()) { SkuPrice.CREATOR.createFromParcel(p) },
        p.readInt() != 0,
        p.readInt() != 0,
        if (p.readInt() == 0) null else SkuLabels.CREATOR.createFromParcel(p)
    )

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeInt(skuList.size)
        for (sku in skuList) {
            sku.writeToParcel(this, flags)
        }
        writeInt(attrList.size)
        for (attr in attrList) {
            attr.writeToParcel(this, flags)
        }
        writeInt(skuPrices.size)
        for (price in skuPrices) {
            price.writeToParcel(this, flags)
        }
        writeInt(if (autoFilterItem) 1 else 0)
        writeInt(if (isShowSelectSku) 1 else 0)
        // Presence flag precedes the optional labels
        if (skuLabels == null) {
            writeInt(0)
        } else {
            writeInt(1)
            skuLabels.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuParams> = object : Parcelable.Creator<SkuParams> {
            override fun createFromParcel(parcel: Parcel): SkuParams {
                return SkuParams(parcel)
            }

            override fun newArray(size: Int): Array<SkuParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
