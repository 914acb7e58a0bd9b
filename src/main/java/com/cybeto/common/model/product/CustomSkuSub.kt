/*
 * Holds one attribute value (its IDs, display name, clickable and selected flags and an optional
 * Sku) and writes it to an Android Parcel and reads it back. writeToParcel and createFromParcel
 * must follow the same field order: three strings, two flags stored as ints, a presence marker,
 * then the nested Sku.
 */
package com.cybeto.common.model.product

import android.os.Parcel
import android.os.Parcelable

data class CustomSkuSub(
    //属性ID
    val attrId: String,
    //属性值ID
    val valId: String,
    //属性值名称
    val valName: String,
    //是否可点击
    var enable: Boolean = false,
    //是否被选中
    var select: Boolean = false,
    //sku
    val sku: Sku? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomSkuSub> {
        override fun createFromParcel(parcel: Parcel): CustomSkuSub {
            // The string fields are non-null, so the !! reads hold for data that writeToParcel
            // wrote; any other int than 0 decodes as true.
            return CustomSkuSub(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Sku.CREATOR.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<CustomSkuSub?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attrId)
        parcel.writeString(valId)
        parcel.writeString(valName)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(if (select) 1 else 0)
        // The 0/1 marker tells createFromParcel whether a Sku follows; for example, a null sku
        // writes only 0 and reads back as null.
        if (sku == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            sku.writeToParcel(parcel, flags)
        }

    }
}
