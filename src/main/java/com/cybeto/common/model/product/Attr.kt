/*
 * Product attribute that Android can pass through a Parcel as three strings, written and read back
 * in the same order.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class Attr(val attrId: String, val attrName: String, val type: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attrId)
        parcel.writeString(attrName)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attr> {
        override fun createFromParcel(parcel: Parcel): Attr {
            // Reads follow writeToParcel's order: id, name, type; !! throws if a read string is
            // null.
            return Attr(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attr?> {
            return arrayOfNulls(size)
        }
    }
}
