/*
 * Sku carries one purchasable variant's attribute values, optional config, image, labels and
 * integer prices, and flattens itself into an Android Parcel so it can cross component boundaries.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * hands that constructor to the framework.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class Sku(
    val attrValues: List<AttrValue> = emptyList(),
    val config: Config? = null,
    val imageUrl: String? = null,
    val labelValues: List<String>? = emptyList(),
    val originalPrice: Int = 0,
    val productId: Int,
    val skuId: Int,
    val skuName: String,
    val unitPrice: Int = 0
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field; a reordered or added field shifts every
     * later read. A null skuName fails here at !!, while a null labelValues list written by
     * writeStringList comes back as null.
     */
    constructor(p: Parcel) : this(
        List(p.readInt()) { AttrValue.CREATOR.createFromParcel(p) },
        if (p.readInt() == 0) null else Config.CREATOR.createFromParcel(p),
        p.readString(),
        p.createStringArrayList(),
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readString()!!,
        p.readInt()
    ) {
    }

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeInt(attrValues.size)
        for (value in attrValues) {
            value.writeToParcel(this, flags)
        }
        // Presence flag precedes the optional config
        if (config == null) {
            writeInt(0)
        } else {
            writeInt(1)
            config.writeToParcel(this, flags)
        }
        writeString(imageUrl)
        writeStringList(labelValues)
        writeInt(originalPrice)
        writeInt(productId)
        writeInt(skuId)
        writeString(skuName)
        writeInt(unitPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sku> = object : Parcelable.Creator<Sku> {
            override fun createFromParcel(parcel: Parcel): Sku {
                return Sku(parcel)
            }

            override fun newArray(size: Int): Array<Sku?> {
                return arrayOfNulls(size)
            }
        }
    }
}
