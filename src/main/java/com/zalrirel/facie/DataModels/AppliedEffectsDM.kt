/*
 * Holds one applied sub-effect entry and flattens it to a Parcel. The private Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.zalrirel.facie.DataModels

import android.os.Parcel
import android.os.Parcelable

data class AppliedEffectsDM(


    var id: Int = 0,

    var isCheckPoint: Boolean = false,

    var subEffectsDataModel: SubEffects? = null,

    var targetFaceId: String? = "",

    var subEffectsStrength: Int = 0,

    var subEffectsStrengthPercentage: Float?

) : Parcelable {
    /**
     * Each nullable nested value is preceded by an int marker. A 0 means null and nothing follows,
     * while any other value means the field's own data comes next.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SubEffects.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (isCheckPoint) 1 else 0)
        val subEffects = subEffectsDataModel
        if (subEffects == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // SubEffects writes its data straight into the same parcel, so the constructor reads
            // it back through SubEffects.CREATOR at that same position.
            subEffects.writeToParcel(dest, flags)
        }
        dest.writeString(targetFaceId)
        dest.writeInt(subEffectsStrength)
        val percentage = subEffectsStrengthPercentage
        if (percentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(percentage)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppliedEffectsDM> {
        override fun createFromParcel(parcel: Parcel) = AppliedEffectsDM(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AppliedEffectsDM>(size)
    }
}
