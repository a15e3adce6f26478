/*
 * Holds one decoded detail record for a live or on-demand video: text fields, flags and counts,
 * plus nested objects for category, tags, people, cover, playback, status and editor info; it has
 * no logic and is filled by kotlinx.serialization decoding.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so under kotlinx.serialization's default settings
 * each JSON key must still be present, though a null value is accepted. View counts and config
 * stay raw strings, while publishedOffset must fit in an Int.
 */
@Serializable
public data class TribunDetailVodLiveResponse(
    val xid: String?,
    val name: String?,
    val slug: String?,
    val description: String?,
    val category: CategoryVodLive?,
    val tags: List<TagVodLive>?,
    val host: OthersPersonVodLive?,
    val editor: OthersPersonVodLive?,
    val producer: OthersPersonVodLive?,
    val cover: CoverVodLive?,
    val video: String?,
    val playback: PlaybackVodLive?,
    val publishedAt: String?,
    val publishedOffset: Int?,
    val region: String?,
    val isSponsored: Boolean?,
    val ads: String?,
    val isLive: Boolean?,
    val status: StatusVodLive?,
    val config: String?,
    val totalViews: String?,
    val currentViews: String?,
    val inputClass: InputClass?,
    val transcodingStatus: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: ModifiedByVodLive?,
    val version: String?,
)
