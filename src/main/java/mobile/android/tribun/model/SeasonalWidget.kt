/*
 * Maps a JSON widget entry whose xid and name may be null.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalWidget(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?
)
