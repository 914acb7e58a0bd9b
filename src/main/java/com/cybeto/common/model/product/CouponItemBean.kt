package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * One coupon. type: 1 money off, 2 count, 5 free postage. value, couponValue and price are in
 * cents. Parcelled by hand, so writeToParcel and createFromParcel keep the same field order.
 */
data class CouponItemBean(
    val id: String = "",
    val type: Int = 0,
    val value: Float = 0f,
    val couponValue: Float = 0f,
    val price: Float = 0f,
    val sharedDiscount: Int = 0,
    val source: Int = 0,
    val title: String? = null,
    val expireText: String? = null,
    val useCondText: String? = null,
    val scopeText: String? = null,
    val remainText: String? = null,
    val unit: String? = null,
    val url: String? = null,
    val avaliable: Boolean = false,
    val selected: Boolean = false,
    val isFreePostage: Boolean = false,
    val isNew: Boolean = false,
    var btnInvisible: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(type)
        out.writeFloat(value)
        out.writeFloat(couponValue)
        out.writeFloat(price)
        out.writeInt(sharedDiscount)
        out.writeInt(source)
        out.writeString(title)
        out.writeString(expireText)
        out.writeString(useCondText)
        out.writeString(scopeText)
        out.writeString(remainText)
        out.writeString(unit)
        out.writeString(url)
        out.writeInt(if (avaliable) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(if (isFreePostage) 1 else 0)
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (btnInvisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CouponItemBean> {
        override fun createFromParcel(parcel: Parcel) = CouponItemBean(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CouponItemBean?> = arrayOfNulls(size)
    }
}
