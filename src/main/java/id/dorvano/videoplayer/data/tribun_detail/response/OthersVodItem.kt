/*
 * Describes one entry of a response as a serializable record, with its identity, text, people,
 * media, view counts and publishing data, most of them in nullable fields.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Only isLive has a default, so input that lacks it decodes as false; xid, name and slug are the
 * only fields that cannot hold null.
 */
@Serializable
data class OthersVodItem(
    val xid: String,
    val name: String,
    val slug: String,
    val description: String?,
    val category: OthersCategory?,
    val tags: List<OthersTag>?,
    val host: OthersPerson?,
    val editor: OthersPerson?,
    val producer: OthersPerson?,
    val cover: OthersMedia?,
    val video: OthersMedia?,
    val videoPlayback: OthersMedia?,
    val publishedAt: String?,
    val publishedOffset: Int?,
    val totalViews: String?,
    val region: OthersRegion?,
    val isSponsored: Boolean?,
    val status: OthersStatus?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: OthersModifiedBy?,
    val version: String?,
    val currentViews: String?,
    val isLive: Boolean = false,
)
