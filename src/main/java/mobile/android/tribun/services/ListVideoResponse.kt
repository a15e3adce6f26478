/*
 * Video list reply: a success flag plus a mutable list of ItemVideo entries.
 */
package mobile.android.tribun.services

import mobile.android.tribun.model.ItemVideo

data class ListVideoResponse(
    val status: Boolean,
    val data: MutableList<ItemVideo>
)
