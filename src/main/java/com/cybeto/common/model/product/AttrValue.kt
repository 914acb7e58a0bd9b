/*
 * Product attribute value that Android can pass through a Parcel; attrId links it to its Attr, and
 * valId identifies the value.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class AttrValue(val attrId: String, val valId: String, val valName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attrId)
        parcel.writeString(valId)
        parcel.writeString(valName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttrValue> {
        override fun createFromParcel(parcel: Parcel): AttrValue {
            // Order must match writeToParcel: attrId, valId, valName; any null string read throws
            // via !!.
            return AttrValue(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttrValue?> {
            return arrayOfNulls(size)
        }
    }
}
