/*
 * Holds one mention user decoded by kotlinx.serialization; every field accepts a JSON null value.
 */
package mobile.android.tribun.tribun_me.data.response.mention

import kotlinx.serialization.Serializable
import mobile.android.tribun.tribun_me.data.response.auth.Avatar

/**
 * Follower and following totals are typed as strings, not numbers.
 */
@Serializable
data class MentionUserResponse(
    val xid: String?,
    val fullName: String?,
    val isKOL: Boolean?,
    val avatar: Avatar?,
    val totalFollowers: String?,
    val totalFollowing: String?
)
