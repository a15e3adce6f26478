/*
 * Pairs an optional caption with an optional parent reference, both null by default, for
 * kotlinx.serialization.
 */
package mobile.android.tribun.tribun_me.data.response.comment

import kotlinx.serialization.Serializable

@Serializable
data class CommentBody(
    val caption: String? = null,
    val parent: Parent? = null,
)
