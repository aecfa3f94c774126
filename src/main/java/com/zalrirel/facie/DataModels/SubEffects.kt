/*
 * Carries one sub-effect's metadata and makes it Parcelable so it can be passed across Android
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order: six
 * strings, then two flags written as ints, then order.
 */
package com.zalrirel.facie.DataModels

import android.os.Parcel
import android.os.Parcelable
import nk.EffectType

data class SubEffects (
    val modelName: String,
    val lang: String,
    val effectType: EffectType,
    val tags: String,
    val iconUrl: String,
    val iconDualUrl: String,
    val isPremium:Boolean,
    val requires_face_selection:Boolean,
    val order:Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelName)
        out.writeString(lang)
        // The enum is written by its name, so valueOf on reading throws if no constant has that
        // name.
        out.writeString(effectType.name)
        out.writeString(tags)
        out.writeString(iconUrl)
        out.writeString(iconDualUrl)
        // Flags are written as 1 or 0; reading treats any non-zero value as true.
        out.writeInt(if(isPremium) 1 else 0)
        out.writeInt(if(requires_face_selection) 1 else 0)
        out.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubEffects> {
        override fun createFromParcel(parcel: Parcel): SubEffects {
            // Reads must follow the exact write order; each !! throws if a string slot holds null.
            return SubEffects(
                parcel.readString()!!,
                parcel.readString()!!,
                EffectType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<SubEffects?> {
            return arrayOfNulls(size)
        }
    }
}
