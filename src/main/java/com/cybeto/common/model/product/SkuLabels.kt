/*
 * SkuLabels holds a named list of label strings and writes both into a Parcel for the
 * CREATOR-backed constructor to read back.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class SkuLabels(
    val name: String,
    val values: List<String>
) : Parcelable {
    /**
     * Reads the name, then the string list, matching writeToParcel; a null list read back throws
     * at !!.
     */
    constructor(p: Parcel) : this(p.readString()!!, p.createStringArrayList()!!)

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(name)
        writeStringList(values)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuLabels> = object : Parcelable.Creator<SkuLabels> {
            override fun createFromParcel(parcel: Parcel): SkuLabels {
                return SkuLabels(parcel)
            }

            override fun newArray(size: Int): Array<SkuLabels?> {
                return arrayOfNulls(size)
            }
        }
    }
}
