/*
 * Carries fileName, url and signature through an Android Parcel as three strings in a fixed order.
 * createFromParcel reads them back in the same order it wrote them. Each non-null assertion throws
 * if the parcel holds a null string at that position.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcel
import android.os.Parcelable

data class MediaParcelable(
    val fileName: String,
    val url: String,
    val signature: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(signature)
    }

    companion object CREATOR : Parcelable.Creator<MediaParcelable> {
        override fun createFromParcel(parcel: Parcel): MediaParcelable {
            return MediaParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MediaParcelable?> {
            return arrayOfNulls(size)
        }

    }
}
