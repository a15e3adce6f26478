/*
 * Top-level user-activity payload: item list plus metadata, each null when the JSON omits it.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityResponse(
    @SerializedName("items") val items: List<UserActivityItem>?,
    @SerializedName("metadata") val metadata: UserActivityMetadata?
)
