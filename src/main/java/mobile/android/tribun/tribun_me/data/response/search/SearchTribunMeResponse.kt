/*
 * Gson model for a search result: a nullable list of nullable PostItem entries plus paging
 * Metadata.
 */
package mobile.android.tribun.tribun_me.data.response.search

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.tribun_me.data.response.feeds.Metadata

data class SearchTribunMeResponse(
    @SerializedName("data")
    val data: List<PostItem?>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
