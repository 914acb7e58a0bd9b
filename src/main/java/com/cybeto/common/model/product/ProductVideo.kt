/*
 * Pairs a video source string with a cover string and parcels them as two strings, src first and
 * then cover.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class ProductVideo(
    val src: String,
    val cover: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductVideo> {
        override fun createFromParcel(parcel: Parcel): ProductVideo {
            // Reads in the same order writeToParcel writes; a null string here would throw at the
            // !!.
            return ProductVideo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(src)
        parcel.writeString(cover)
    }

}
