/*
 * Carries coupon selection data and flattens it to an Android Parcel and back. writeToParcel emits
 * the fields in a fixed order and puts a 1/0 presence int before each nullable nested object.
 * CREATOR.createFromParcel reads them back in exactly that order and hands each nested object to
 * its own creator.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class CouponBaseBean(
    val autoExchange: Boolean,
    val coupons: Coupons?,
    val currentCoupon: CouponItemBean?,
    val currentCouponTips: String,
    val discountAppliesTips: String,
    val isFreePostage: Boolean,
    val isTipsSpecial: Boolean,
    val needSuperExchangeTips: Boolean,
    val valuableExchangeInfo: ValuableExchangeInfo?,
    val currentCouponType: Int,
    val currentCouponValue: Float = 0f,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (autoExchange) 1 else 0)
        // A 0 marks null and nothing else follows; a 1 means the nested object's own fields come
        // next, so the reader checks this int before calling that object's creator.
        if (coupons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coupons.writeToParcel(out, flags)
        }
        if (currentCoupon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentCoupon.writeToParcel(out, flags)
        }
        // These strings come from non-null properties, which is why createFromParcel can assert
        // them with !! when reading.
        out.writeString(currentCouponTips)
        out.writeString(discountAppliesTips)
        out.writeInt(if (isFreePostage) 1 else 0)
        out.writeInt(if (isTipsSpecial) 1 else 0)
        out.writeInt(if (needSuperExchangeTips) 1 else 0)
        if (valuableExchangeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            valuableExchangeInfo.writeToParcel(out, flags)
        }
        out.writeInt(currentCouponType)
        out.writeFloat(currentCouponValue)
    }

    companion object CREATOR : Parcelable.Creator<CouponBaseBean> {
        /**
         * Arguments are read by position in the order writeToParcel wrote them. Swapping
         * isFreePostage and isTipsSpecial on one side only would silently swap their values.
         */
        override fun createFromParcel(parcel: Parcel) = CouponBaseBean(
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Coupons.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CouponItemBean.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) ValuableExchangeInfo.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readFloat(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CouponBaseBean>(size)
    }
}
