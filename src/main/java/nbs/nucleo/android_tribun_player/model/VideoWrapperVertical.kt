/*
 * Carries one vertical-feed video record between Android components through hand-written Parcel
 * serialization. writeToParcel lays the fields out in a fixed order, and each nullable nested
 * object and the tag list is preceded by a presence int. The CREATOR companion reads them back in
 * exactly that order through readOptional and readTags. Any field that is added, removed or
 * reordered must change on both sides together, or every later read is misaligned.
 */
package nbs.nucleo.android_tribun_player.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The generated equals, hashCode and copy cover only these constructor properties.
 */
data class VideoWrapperVertical(
    val xid: String,
    val fileName: String,
    val url: String,
    val proxy: String,
    val name: String,
    val slug: String,
    val description: String,
    val category: CategoryParcelable?,
    val tags: List<TagParcelable>?,
    val host: HostParcelable?,
    val editor: EditorParcelable?,
    val producer: ProducerParcelable?,
    val cover: MediaParcelable?,
    val video: MediaParcelable?,
    val videoPlayback: MediaParcelable?,
    val publishedAt: String,
    val publishedOffset: Int,
    val totalViews: String,
    val region: RegionParcelable?,
    val isSponsored: Boolean,
    val status: StatusParcelable?,
    val createdAt: String,
    val updatedAt: String,
    val modifiedBy: ModifiedByParcelable?,
    val version: String
) : Parcelable {

    /**
     * Set once the pager has started this video, so a revisit shows no loading spinner. Screen
     * state only: not written to the parcel, and not part of equals.
     */
    var isPlayStartedPreviously: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xid)
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(proxy)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(description)
        writeOptional(parcel, category, flags)
        // Tags are written as a presence flag, then a count, then each tag's own fields, with no
        // per-element flag. For two tags the parcel receives 1, 2, then the first tag's fields and
        // the second tag's fields.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        writeOptional(parcel, host, flags)
        writeOptional(parcel, editor, flags)
        writeOptional(parcel, producer, flags)
        writeOptional(parcel, cover, flags)
        writeOptional(parcel, video, flags)
        writeOptional(parcel, videoPlayback, flags)
        parcel.writeString(publishedAt)
        parcel.writeInt(publishedOffset)
        parcel.writeString(totalViews)
        writeOptional(parcel, region, flags)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSponsored) 1 else 0)
        writeOptional(parcel, status, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        writeOptional(parcel, modifiedBy, flags)
        parcel.writeString(version)
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    private fun writeOptional(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoWrapperVertical> {
        override fun createFromParcel(parcel: Parcel): VideoWrapperVertical {
            // Arguments are read in the same positional order that writeToParcel wrote them. The
            // strings were written from non-null properties, so a null here means the parcel is
            // out of step, and the !! then throws NullPointerException. Some nested types get
            // their creator from kotlinx.parcelize parcelableCreator instead of a CREATOR field,
            // and it is used the same way.
            return VideoWrapperVertical(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                readOptional(parcel, CategoryParcelable.CREATOR),
                readTags(parcel),
                readOptional(parcel, HostParcelable.CREATOR),
                readOptional(parcel, EditorParcelable.CREATOR),
                readOptional(parcel, parcelableCreator<ProducerParcelable>()),
                readOptional(parcel, MediaParcelable.CREATOR),
                readOptional(parcel, MediaParcelable.CREATOR),
                readOptional(parcel, MediaParcelable.CREATOR),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                readOptional(parcel, parcelableCreator<RegionParcelable>()),
                parcel.readInt() != 0,
                readOptional(parcel, parcelableCreator<StatusParcelable>()),
                parcel.readString()!!,
                parcel.readString()!!,
                readOptional(parcel, ModifiedByParcelable.CREATOR),
                parcel.readString()!!
            )
        }

        /**
         * Mirrors writeOptional. A 0 flag yields null and consumes nothing more, while any other
         * value hands the following bytes to the creator.
         */
        private fun <T> readOptional(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            return if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
        }

        private fun readTags(parcel: Parcel): List<TagParcelable>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // A count of 0 yields an empty list, which stays distinct from the null returned for a
            // 0 presence flag.
            val size = parcel.readInt()
            val list = ArrayList<TagParcelable>(size)
            var i = 0
            while (i != size) {
                list.add(parcelableCreator<TagParcelable>().createFromParcel(parcel))
                i++
            }
            return list
        }

        /**
         * Parcel uses this to allocate typed arrays, whose null slots it fills afterwards.
         */
        override fun newArray(size: Int): Array<VideoWrapperVertical?> {
            return arrayOfNulls(size)
        }
    }

}
