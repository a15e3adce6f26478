/*
 * Carries a video type string and a from-video flag between Android components by writing both to
 * a Parcel and rebuilding them through the static CREATOR field.
 */
package mobile.android.tribun.ui.playlist.detail

import android.os.Parcel
import android.os.Parcelable

data class NavigationPlaylistData(
    val typeVideo: String,
    val isFromVideo: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeVideo)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isFromVideo) 1 else 0)
    }

    class Creator : Parcelable.Creator<NavigationPlaylistData> {
        override fun createFromParcel(parcel: Parcel): NavigationPlaylistData {
            // Fields must be read in the same order that writeToParcel wrote them.
            return NavigationPlaylistData(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NavigationPlaylistData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationPlaylistData> = Creator()
    }
}
