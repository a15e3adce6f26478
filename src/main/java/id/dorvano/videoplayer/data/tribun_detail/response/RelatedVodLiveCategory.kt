/*
 * Holds one category record decoded by kotlinx.serialization, nesting status, orientation and
 * modifier objects beside plain text and count fields.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the input JSON, though its value may be
 * null.
 */
@Serializable
data class RelatedVodLiveCategory(
    val xid: String?,
    val name: String?,
    val status: RelatedVodLiveStatus?,
    val videoOrientation: RelatedVodLiveVideoOrientation?,
    val videoCount: Int?,
    val relatedCount: Int?,
    val sortOrder: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: RelatedVodLiveModifiedBy?,
    val version: String?
)
