/*
 * Holds the detail of one live or on-demand video entry as an immutable value. Every property has
 * a default (an empty string, zero, false, an empty list or a default-built nested model), so an
 * instance can be built with no arguments. Category, people, cover, playback, status, input and
 * modifier data come from the content response models.
 */
package id.dorvano.videoplayer.domain.tv.detail.response.model

import id.dorvano.videoplayer.domain.tv.content.response.InputModel
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.PersonModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackLiveModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveCategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.TagModel

/**
 * Being a data class, equality, hashing and copy use every property. Views and timestamps are kept
 * as strings, so callers must parse them before comparing or doing arithmetic.
 */
data class DetailVodLiveModel(
    val xid: String = "",
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val category: RelatedVodLiveCategoryModel = RelatedVodLiveCategoryModel(),
    val tags: List<TagModel> = listOf(),
    val host: PersonModel = PersonModel(),
    val editor: PersonModel = PersonModel(),
    val producer: PersonModel = PersonModel(),
    val cover: MediaModel = MediaModel(),
    val video: String = "",
    val playback: PlaybackLiveModel = PlaybackLiveModel(),
    val publishedAt: String = "",
    val publishedOffset: Int = 0,
    val region: String = "",
    val isSponsored: Boolean = false,
    val ads: String = "",
    val isLive: Boolean = false,
    val status: StatusModel = StatusModel(),
    val config: String = "",
    val totalViews: String = "",
    val currentViews: String = "",
    val inputClassResponse: InputModel = InputModel(),
    val transcodingStatus: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = ""
)
