package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * 产品配置信息
 * @param subType String? 子细分市场
 * @param useCollectionPage Boolean 是否打印无图产品
 * @param cutTypes List<String>? 裁减类型
 * @property subType 子细分市场
 * @property useCollectionPage 是否打印无图产品
 * @property cutTypes 裁减类型
 */
data class Config(
    val subType: String?,
    val useCollectionPage: Boolean,
    val cutTypes: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subType)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (useCollectionPage) 1 else 0)
        // A null list is written as length -1 and read back as null.
        parcel.writeStringList(cutTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // Order must match writeToParcel: subType, flag, cutTypes. There is no !!, so a null
            // subType or cutTypes survives the round trip.
            return Config(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
