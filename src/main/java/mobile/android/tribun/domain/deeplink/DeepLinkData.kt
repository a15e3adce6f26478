/*
 * Passes deep-link fields between Android components through a hand-written Parcelable.
 * writeToParcel writes the six strings in declaration order, and Creator reads them back in that
 * same order, so the two must change together.
 */
package mobile.android.tribun.domain.deeplink

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkData(
    val deeplinkValue: String?, val xid: String?,
    val site: String?,
    val url: String?, val utmSource: String = "deeplink",
    val afOgTitle: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deeplinkValue)
        out.writeString(xid)
        out.writeString(site)
        out.writeString(url)
        out.writeString(utmSource)
        out.writeString(afOgTitle)
    }

    class Creator : Parcelable.Creator<DeepLinkData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            // utmSource is read with a non-null assertion because its type forbids null; this
            // holds because writeToParcel always writes it fifth.
            return DeepLinkData(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> = Creator()
    }
}
