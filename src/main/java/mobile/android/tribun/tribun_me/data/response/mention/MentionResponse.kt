package mobile.android.tribun.tribun_me.data.response.mention

import com.google.gson.annotations.SerializedName

/**
 * user is null when the key is absent, and single entries may be null too.
 */
data class MentionResponse(
    @SerializedName("user")
    val user: List<MentionUserResponse?>? = null
)
