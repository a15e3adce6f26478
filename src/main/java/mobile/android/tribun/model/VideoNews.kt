/*
 * Holds nullable video summary fields and is Serializable, so instances can go through Java
 * serialization.
 */
package mobile.android.tribun.model

import java.io.Serializable

data class VideoNews(
    val title: String?,
    val videoId: String?,
    val description: String?,
    val publishTime: String?,
    val thumbs: String?,
    val dateAgo: String?
) : Serializable
