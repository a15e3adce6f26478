/*
 * Packs a list of VideoWrapperVertical items and a clicked index into a Parcel, and rebuilds them
 * from it in the same order.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcel
import android.os.Parcelable

data class VideoData(
    val items: List<VideoWrapperVertical>,
    val indexItemClicked: Int = 0
) : Parcelable {
    /**
     * The item count goes first so createFromParcel knows how many items to read. Each item writes
     * its own fields inline, and the index comes last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(indexItemClicked)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Reads must follow the write order exactly: the count, then that many items, then the
         * index. Reading one field too many or too few shifts every later read, for example making
         * the index pick up an item's bytes.
         */
        override fun createFromParcel(parcel: Parcel): VideoData {
            val size = parcel.readInt()
            val items = ArrayList<VideoWrapperVertical>(size)
            repeat(size) {
                items.add(VideoWrapperVertical.CREATOR.createFromParcel(parcel))
            }
            val indexItemClicked = parcel.readInt()
            return VideoData(items, indexItemClicked)
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
