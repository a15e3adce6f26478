/*
 * Carries an editor's xid and name through an Android Parcel as two strings, written and read in
 * the same order. The companion CREATOR rebuilds the object, and newArray supplies null-filled
 * arrays for typed array reads.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcel
import android.os.Parcelable

data class EditorParcelable(
    val xid: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xid)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EditorParcelable> {
        override fun createFromParcel(parcel: Parcel): EditorParcelable {
            // readString()!! throws if the parcel holds a null string where xid or name is
            // expected.
            return EditorParcelable(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EditorParcelable?> {
            return arrayOfNulls(size)
        }

    }
}
