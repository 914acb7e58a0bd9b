/*
 * SkuAttribute pairs an attribute id and a value id with a mutable display value, and round-trips
 * all three strings through a Parcel in one fixed order.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class SkuAttribute(
    val attrId: String,
    val valId: String,
    var value: String
) : Parcelable {
    /**
     * Each string is read in write order; the !! makes a missing string throw rather than produce
     * a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attrId)
        parcel.writeString(valId)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkuAttribute> {
            override fun createFromParcel(parcel: Parcel): SkuAttribute {
                return SkuAttribute(parcel)
            }

            override fun newArray(size: Int): Array<SkuAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
