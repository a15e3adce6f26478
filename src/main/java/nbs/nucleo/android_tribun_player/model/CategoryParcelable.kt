/*
 * Moves a category record through an Android Parcel by writing its fields in one fixed order and
 * reading them back in exactly that order. Each nullable nested object is preceded by an int flag,
 * 1 when present and 0 when absent, and the child then writes its own fields into the same parcel.
 * The companion creator checks each flag and either builds the child through that child's creator
 * or yields null.
 */
package nbs.nucleo.android_tribun_player.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CategoryParcelable(
    val xid: String,
    val name: String,
    val status: StatusParcelable?,
    val videoOrientation: VideoOrientationParcelable?,
    val videoCount: Int,
    val createdAt: String,
    val updatedAt: String,
    val modifiedBy: ModifiedByParcelable?,
    val version: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xid)
        parcel.writeString(name)
        // The flag tells the reader whether a nested status block follows, so an absent status
        // takes up only one int.
        if (status != null) {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (videoOrientation != null) {
            parcel.writeInt(1)
            videoOrientation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(videoCount)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)

        if (modifiedBy != null) {
            parcel.writeInt(1)
            modifiedBy.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<CategoryParcelable> {
        /**
         * Reads must match writeToParcel step for step, or every later field is misread. Each
         * readString()!! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): CategoryParcelable {
            return CategoryParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0){
                    // parcelableCreator fetches the CREATOR of StatusParcelable, which then reads
                    // the status fields that follow the flag.
                    parcelableCreator<StatusParcelable>().createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0){
                    VideoOrientationParcelable.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // This goes through the companion named CREATOR shown in ModifiedByParcelable,
                    // which reads id, fullName and role in that order.
                    ModifiedByParcelable.createFromParcel(parcel)
                } else null,

                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryParcelable?> {
            return arrayOfNulls(size)
        }

    }
}
