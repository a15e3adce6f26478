/*
 * Carries live-room entries as a two-level list that can be passed between components through
 * Android's Parcel. An outer list holds sublists, each sublist holds items, and each item is a
 * data class of nine strings and two ints. Writing descends level by level: writeTypedList calls
 * each element's writeToParcel. On the read side, readTypedList builds each element with the
 * nested type's CREATOR. A parcel carries no field names, so the writer and reader at every level
 * must stay in the same order.
 */
package com.zalsaro.network.bean.fake

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A list of sublists whose parcel form holds every sublist and its items.
 */
class FakeLiveRoomData : ArrayList<FakeLiveRoomData.FakeLiveRoomDataSubList>(),
    Parcelable {
    /**
     * Zero means none of the parcelled contents are file descriptors or need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The list's elements are parcelled as a typed list.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(this)
    }

    /**
     * This and the other query overrides only delegate to ArrayList, so lookups compare sublists
     * by list equality of their items.
     */
    override fun lastIndexOf(element: FakeLiveRoomDataSubList): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: FakeLiveRoomDataSubList): Int {
        return super.indexOf(element)
    }

    override fun remove(element: FakeLiveRoomDataSubList): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: FakeLiveRoomDataSubList): Boolean {
        return super.contains(element)
    }

    class RoomDataCreator : Parcelable.Creator<FakeLiveRoomData> {
        override fun createFromParcel(parcel: Parcel): FakeLiveRoomData {
            // Reads the typed list written by writeToParcel. Keep this read in step with the
            // writer.
            val list = FakeLiveRoomData()
            // An empty outer list is written as a zero count with no elements, so it reads back
            // here as an empty list.
            parcel.readTypedList(list, FakeLiveRoomDataSubList.CREATOR)
            return list
        }

        /**
         * Returns an array of the requested length filled with nulls, used when arrays of this
         * type are parcelled.
         */
        override fun newArray(size: Int): Array<FakeLiveRoomData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeLiveRoomData> = RoomDataCreator()
    }

    @Keep
    class FakeLiveRoomDataSubList : ArrayList<FakeLiveRoomDataSubList.FakeLiveRoomDataSubListItem>(),
        Parcelable {
        /**
         * These overrides pass straight through to ArrayList. Items are data classes, so indexOf
         * and contains match any item whose eleven fields are all equal.
         */
        override fun removeAt(index: Int): FakeLiveRoomDataSubListItem {
            return super.removeAt(index)
        }

        override fun lastIndexOf(element: FakeLiveRoomDataSubListItem): Int {
            return super.lastIndexOf(element)
        }

        override fun indexOf(element: FakeLiveRoomDataSubListItem): Int {
            return super.indexOf(element)
        }

        override fun remove(element: FakeLiveRoomDataSubListItem): Boolean {
            return super.remove(element)
        }

        override val size: Int
            get() = super.size

        override fun contains(element: FakeLiveRoomDataSubListItem): Boolean {
            return super.contains(element)
        }

        override fun describeContents(): Int {
            return 0
        }

        // The list's elements are parcelled as a typed list.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeTypedList(this)
        }

        class SubListCreator : Parcelable.Creator<FakeLiveRoomDataSubList> {
            override fun createFromParcel(parcel: Parcel): FakeLiveRoomDataSubList {
                // Reads the typed list of items written by writeToParcel.
                val list = FakeLiveRoomDataSubList()
                // Uses the item CREATOR, so each element is read in the same field order that the
                // item's writeToParcel uses.
                parcel.readTypedList(list, FakeLiveRoomDataSubListItem.CREATOR)
                return list
            }

            override fun newArray(size: Int): Array<FakeLiveRoomDataSubList?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FakeLiveRoomDataSubList> = SubListCreator()
        }

        /**
         * Every field defaults to an empty string or zero, so an item can be built with only some
         * values set.
         */
        @Keep
        data class FakeLiveRoomDataSubListItem(
            val avatar: String = "",
            val description: String = "",
            val nickName: String = "",
            val onlineNum: Int = 0,
            val poster: String = "",
            val roomName: String = "",
            val roomNo: String = "",
            val status: Int = 0,
            val url: String = "",
            val userNo: String = "",
            val username: String = ""
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes nine strings and two ints in declaration order, with onlineNum fourth and
             * status eighth. ItemCreator reads them in exactly this order, so adding or moving a
             * field means changing both.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(avatar)
                out.writeString(description)
                out.writeString(nickName)
                out.writeInt(onlineNum)
                out.writeString(poster)
                out.writeString(roomName)
                out.writeString(roomNo)
                out.writeInt(status)
                out.writeString(url)
                out.writeString(userNo)
                out.writeString(username)
            }

            class ItemCreator : Parcelable.Creator<FakeLiveRoomDataSubListItem> {
                override fun createFromParcel(parcel: Parcel): FakeLiveRoomDataSubListItem {
                    // Each readString result is asserted non-null. The writer only writes non-null
                    // strings, but a parcel holding a null string at one of these positions would
                    // throw NullPointerException.
                    return FakeLiveRoomDataSubListItem(
                        avatar = parcel.readString()!!,
                        description = parcel.readString()!!,
                        nickName = parcel.readString()!!,
                        onlineNum = parcel.readInt(),
                        poster = parcel.readString()!!,
                        roomName = parcel.readString()!!,
                        roomNo = parcel.readString()!!,
                        status = parcel.readInt(),
                        url = parcel.readString()!!,
                        userNo = parcel.readString()!!,
                        username = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<FakeLiveRoomDataSubListItem?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                /**
                 * Follows the same static CREATOR rule as the outer levels, and SubListCreator
                 * uses it when reading items.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<FakeLiveRoomDataSubListItem> = ItemCreator()
            }
        }
    }

}
