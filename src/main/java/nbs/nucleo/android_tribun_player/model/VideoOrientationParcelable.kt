/*
 * Carries an orientation id and name through a Parcel. The creator reads the fields back in
 * exactly the order writeToParcel writes them: int first, then string.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcel
import android.os.Parcelable

data class VideoOrientationParcelable(
    val id: Int,
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoOrientationParcelable> {
        /**
         * readString() is asserted non-null because writeToParcel only ever writes the
         * non-nullable name. A parcel holding null at that position would throw here instead of
         * producing an object.
         */
        override fun createFromParcel(parcel: Parcel): VideoOrientationParcelable {
            return VideoOrientationParcelable(
                id = parcel.readInt(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoOrientationParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
