/*
 * Carries a user's coupons, split into three lists, plus a balance, and flattens them into an
 * Android Parcel and back. writeToParcel emits each list as a count followed by its items, then
 * the balance. createFromParcel reads in exactly that order, so both sides must change together.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class ValuableExchangeInfo(
    val available: List<CouponItemBean> = listOf(),//可用优惠券
    val newUserFree: List<CouponItemBean> = listOf(),//新用户免费领
    val unavailable: List<CouponItemBean> = listOf(),//不可用优惠卷
    val userChangeBalance: Int, //用户的余额
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ValuableExchangeInfo> {
        override fun createFromParcel(parcel: Parcel): ValuableExchangeInfo {
            // Each count sizes the list and sets how many items are read, so a count of zero
            // yields an empty list.
            val size0 = parcel.readInt()
            val available = ArrayList<CouponItemBean>(size0)
            repeat(size0) { available.add(CouponItemBean.createFromParcel(parcel)) }
            val size1 = parcel.readInt()
            val newUserFree = ArrayList<CouponItemBean>(size1)
            repeat(size1) { newUserFree.add(CouponItemBean.createFromParcel(parcel)) }
            val size2 = parcel.readInt()
            val unavailable = ArrayList<CouponItemBean>(size2)
            repeat(size2) { unavailable.add(CouponItemBean.createFromParcel(parcel)) }
            // The balance is read last because it is written after all three lists.
            val userChangeBalance = parcel.readInt()


            return ValuableExchangeInfo(available, newUserFree, unavailable, userChangeBalance)
        }

        override fun newArray(size: Int): Array<ValuableExchangeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, two available coupons write 2 and then two item blocks, before newUserFree's
     * count.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(available.size)
        available.forEach { it.writeToParcel(out, flags) }
        out.writeInt(newUserFree.size)
        newUserFree.forEach { it.writeToParcel(out, flags) }
        out.writeInt(unavailable.size)
        unavailable.forEach { it.writeToParcel(out, flags) }
        out.writeInt(userChangeBalance)
    }

}
