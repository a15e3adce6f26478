package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Response model untuk API endpoint VOD detail
 * Merepresentasikan struktur JSON yang dikembalikan oleh server
 */
@Serializable
data class TribunDetailVodResponse(
    val xid: String?,
    val name: String?,
    val slug: String?,
    val description: String?,
    val category: Category?,
    val tags: List<Tag>?,
    val host: Host?,
    val editor: Editor?,
    val producer: Producer?,
    val cover: Media?,
    val video: Media?,
    val playback: Playback?,
    val publishedAt: String?,
    val publishedOffset: Int?,
    val region: Region?,
    val isSponsored: Boolean?,
    val ads: String? = null,
    val isLive: Boolean?,
    val status: Status?,
    val config: String? = null,
    val totalViews: String?,
    val currentViews: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: ModifiedBy?,
    val version: String?,
    val withDRM: WithDRM?,
    val playbackDRM: Playback?
)
