/*
 * Holds the details of one item as an immutable value built from shared content models for
 * category, tags, people, media, playback, region, status and DRM. Every property has a default,
 * so calling the constructor with no arguments gives a complete instance with empty strings and
 * lists, zero, false and default-built nested models.
 */
package id.dorvano.videoplayer.domain.tv.detail.response.model

import id.dorvano.videoplayer.domain.tv.content.response.CategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.PersonModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackModel
import id.dorvano.videoplayer.domain.tv.content.response.RegionModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.TagModel
import id.dorvano.videoplayer.domain.tv.content.response.WithDRMModel

/**
 * As a data class, equality and hashCode compare every property, and copy can change single
 * fields. Views and timestamps are Strings, so numeric or date use needs parsing first. The
 * playback and playbackDRM properties are separate values of the same type.
 */
data class DetailVodModel(
    val xid: String = "",
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val category: CategoryModel = CategoryModel(),
    val tag: List<TagModel> = emptyList(),
    val host: PersonModel = PersonModel(),
    val editor: PersonModel = PersonModel(),
    val producer: PersonModel = PersonModel(),
    val cover: MediaModel = MediaModel(),
    val video: MediaModel = MediaModel(),
    val playback: PlaybackModel = PlaybackModel(),
    val publishedAt: String = "",
    val publishedOffset: Int = 0,
    val region: RegionModel = RegionModel(),
    val isSponsored: Boolean = false,
    val ads: String = "",
    val isLive: Boolean = false,
    val status: StatusModel = StatusModel(),
    val config: String = "",
    val totalViews: String = "",
    val currentViews: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = "",
    val withDRM: WithDRMModel = WithDRMModel(),
    val playbackDRM: PlaybackModel = PlaybackModel()
)
