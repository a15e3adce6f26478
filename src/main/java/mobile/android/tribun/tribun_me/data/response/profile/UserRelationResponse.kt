/*
 * Top-level Gson body of a relation list: a nullable list of user items plus nullable paging
 * metadata.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserRelationResponse(
    @SerializedName("items")
    val items: List<UserRelationItem>?,
    @SerializedName("metadata")
    val metadata: UserRelationMetadata?
)
