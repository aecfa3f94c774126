/*
 * Records one recent image with its face id, first processing time and applied effects, and
 * parcels it. The constructor reads back in the same order writeToParcel writes.
 */
package com.zalrirel.facie.DataModels

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

data class RecentImagesDataModel
    (
    val id: Int,

    val initialImageString: String,

    val faceId: String = "",

    val initialProcessTime: Date,

    var appliedEffectsList: ArrayList<AppliedEffectsDM>

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        ArrayList<AppliedEffectsDM>().also {
            // The list is stored as a count followed by that many AppliedEffectsDM records. For
            // example, a count of 2 reads two records back to back, and a count of 0 gives an
            // empty list.
            val size = parcel.readInt()
            for (i in 0 until size) it.add(AppliedEffectsDM.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(initialImageString)
        dest.writeString(faceId)
        // The Date is written through serialization and cast back to Date when read.
        dest.writeSerializable(initialProcessTime)
        dest.writeInt(appliedEffectsList.size)
        appliedEffectsList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecentImagesDataModel> {
        override fun createFromParcel(parcel: Parcel) = RecentImagesDataModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RecentImagesDataModel>(size)
    }
}
