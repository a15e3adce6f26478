package mobile.android.tribun.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Flat video record kept in the bookmark lists (stored as Gson JSON) and handed to the comment
 * screen as a Parcelable extra. The first sixteen fields are the positional order the player's
 * mappers use; tagging holds the tag names joined with ", ".
 */
@Parcelize
data class VideoDetailData(
    val xid: String,
    val title: String? = null,
    val cover: String? = null,
    val type: String? = null,
    val sectionXid: String? = null,
    val section: String? = null,
    val publishedAt: String? = null,
    val tagging: String? = null,
    val slug: String? = null,
    val editor: String? = null,
    val writer: String? = null,
    val description: String? = null,
    val video: String? = null,
    val videoPlayback: String? = null,
    val proxy: String? = null,
    val isSponsored: Boolean? = false,
    val keywords: String? = null,
    val domain: String? = null,
    val categories: String? = null,
    val totalView: String = "0",
    val isFromPlaylist: Boolean = false,
    val image: String? = null,
    val source: String? = null,
    val modified: String? = null,
    val premium_label: String? = null,
    val video_category: String? = null,
    val viewer: String? = null,
    val status: String? = null,
    val is_live: Int? = null,
) : Parcelable
