/*
 * Carries a subtitle track's url and language as a value that Android can pass through a Parcel,
 * for example inside an Intent or Bundle.
 */
package nbs.nucleo.core_player.model

import android.os.Parcel
import android.os.Parcelable

data class NucleoSubtitle(val url: String = "", val language: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NucleoSubtitle> = Creator()
    }

    class Creator : Parcelable.Creator<NucleoSubtitle> {
        override fun createFromParcel(parcel: Parcel): NucleoSubtitle {
            // Reads in the same order writeToParcel writes, url then language; swapping either
            // side would silently swap the two fields.
            return NucleoSubtitle(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NucleoSubtitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(language)
    }
}
