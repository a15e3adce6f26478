/*
 * Refers to a parent by its xid and is nested inside CommentBody when serialized.
 */
package mobile.android.tribun.tribun_me.data.response.comment

import kotlinx.serialization.Serializable

@Serializable
data class Parent(
    val xid: String? = null,
)
