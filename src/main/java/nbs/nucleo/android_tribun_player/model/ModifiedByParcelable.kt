/*
 * Carries id, fullName and role through an Android Parcel as three strings in a fixed order.
 * CategoryParcelable writes this object inline after a presence flag and rebuilds it through this
 * companion's createFromParcel, so the field order must stay the same on both sides.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcel
import android.os.Parcelable

data class ModifiedByParcelable(
    val id: String,
    val fullName: String,
    val role: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(role)
    }

    companion object CREATOR : Parcelable.Creator<ModifiedByParcelable> {
        override fun createFromParcel(parcel: Parcel): ModifiedByParcelable {
            return ModifiedByParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ModifiedByParcelable?> {
            return arrayOfNulls(size)
        }

    }
}
