/*
 * Holds one related video or live entry for kotlinx.serialization, with nested objects for
 * category, people, cover, video and playback, while timestamps, view counts, config and ads stay
 * as raw strings.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so under default Json settings an explicit null
 * decodes while a missing key fails.
 */
@Serializable
data class RelatedVodLiveItem(
    val xid: String?,
    val name: String?,
    val slug: String?,
    val description: String?,
    val category: RelatedVodLiveCategory?,
    val tags: List<RelatedVodLiveTag>?,
    val host: HostListRelated?,
    val editor: EditorRelated?,
    val producer: ProducerRelated?,
    val cover: RelatedVodLiveCover?,
    val video: RelatedVodLiveVideo?,
    val playback: RelatedVodLivePlayback?,
    val publishedAt: String?,
    val publishedOffset: Int?,
    val region: String?,
    val isSponsored: Boolean?,
    val ads: String?,
    val isLive: Boolean?,
    val status: RelatedVodLiveStatus?,
    val config: String?,
    val totalViews: String?,
    val currentViews: String?,
    val inputClass: RelatedVodLiveInputClass?,
    val transcodingStatus: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: RelatedVodLiveModifiedBy?,
    val version: String?,
)
