package id.dorvano.videoplayer.domain.tv.detail.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import id.dorvano.videoplayer.domain.tv.content.mapper.toDomain
import id.dorvano.videoplayer.domain.tv.content.response.CategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.InputModel
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel
import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.PersonModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackLiveModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackModel
import id.dorvano.videoplayer.domain.tv.content.response.RegionModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveCategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.WithDRMModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodLiveModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodOthersModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.ListVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.RelatedVodLiveModel
import id.dorvano.videoplayer.utils.mapper.orDefault
import id.dorvano.videoplayer.utils.mapper.orZero

/**
 * Builds a single on-demand video detail. Missing tags become an empty list, not null, so callers
 * can iterate without checks. The response field is named tags, while the model field is named
 * tag. Both playback and playbackDRM fall back to an empty PlaybackModel, so the same default
 * appears whether or not a DRM playback block was sent.
 */
fun TribunDetailVodResponse.toDomain(): DetailVodModel = DetailVodModel(
    xid = xid.orEmpty(),
    name = name.orEmpty(),
    slug = slug.orEmpty(),
    description = description.orEmpty(),
    category = category?.toDomain() ?: CategoryModel(),
    tag = tags?.map { it.toDomain() }.orEmpty(),
    host = host?.toDomain() ?: PersonModel(),
    editor = editor?.toDomain() ?: PersonModel(),
    producer = producer?.toDomain() ?: PersonModel(),
    cover = cover?.toDomain() ?: MediaModel(),
    video = video?.toDomain() ?: MediaModel(),
    playback = playback?.toDomain() ?: PlaybackModel(),
    publishedAt = publishedAt.orEmpty(),
    publishedOffset = publishedOffset.orZero(),
    region = region?.toDomain() ?: RegionModel(),
    isSponsored = isSponsored ?: false,
    ads = ads.orEmpty(),
    isLive = isLive ?: false,
    status = status?.toDomain() ?: StatusModel(),
    config = config.orEmpty(),
    totalViews = totalViews.orEmpty(),
    currentViews = currentViews.orEmpty(),
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    modifiedBy = modifiedBy?.toDomain() ?: ModifiedByModel(),
    version = version.orEmpty(),
    withDRM = withDRM?.toDomain() ?: WithDRMModel(),
    playbackDRM = playbackDRM?.toDomain() ?: PlaybackModel()
)


/**
 * Builds a live video detail. It differs from the on-demand mapping in several ways. The category
 * falls back to RelatedVodLiveCategoryModel. Video and region are copied as plain values with
 * empty fallbacks, not converted to MediaModel or RegionModel. Playback defaults to
 * PlaybackLiveModel. The response's inputClass is stored as inputClassResponse. There are no DRM
 * fields.
 */
fun TribunDetailVodLiveResponse.toDomain(): DetailVodLiveModel = DetailVodLiveModel(
    xid = xid.orEmpty(),
    name = name.orEmpty(),
    slug = slug.orEmpty(),
    description = description.orEmpty(),
    category = category?.toDomain() ?: RelatedVodLiveCategoryModel(),
    tags = tags?.map { it.toDomain() }.orEmpty(),
    host = host?.toDomain() ?: PersonModel(),
    editor = editor?.toDomain() ?: PersonModel(),
    producer = producer?.toDomain() ?: PersonModel(),
    cover = cover?.toDomain() ?: MediaModel(),
    video = video.orEmpty(),
    playback = playback?.toDomain() ?: PlaybackLiveModel(),
    publishedAt = publishedAt.orEmpty(),
    publishedOffset = publishedOffset.orZero(),
    region = region.orEmpty(),
    isSponsored = isSponsored.orDefault(false),
    ads = ads.orEmpty(),
    isLive = isLive.orDefault(false),
    status = status?.toDomain() ?: StatusModel(),
    config = config.orEmpty(),
    totalViews = totalViews.orEmpty(),
    currentViews = currentViews.orEmpty(),
    inputClassResponse = inputClass?.toDomain() ?: InputModel(),
    transcodingStatus = transcodingStatus.orEmpty(),
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    modifiedBy = modifiedBy?.toDomain() ?: ModifiedByModel(),
    version = version.orEmpty()
)

fun TribunDetailVodOthersResponse.toDomain() = DetailVodOthersModel(
    items = items?.map { it.toDomain() }.orEmpty(),
    metadata = metadata?.toDomain() ?: MetaDataModel()
)

/**
 * Uses the same item and metadata fallbacks as the other-videos wrapper, applied to related live
 * items.
 */
fun TribunRelatedVodLiveResponse.toDomain() = RelatedVodLiveModel(
    items = items?.map { it.toDomain() }.orEmpty(),
    metadata = metadata?.toDomain() ?: MetaDataModel()
)

/**
 * For example, a response with null items and null metadata yields an empty item list with a
 * default MetaDataModel.
 */
fun TribunListVodResponse.toDomain() = ListVodModel(
    items = items?.map { it.toDomain() }.orEmpty(),
    metadata = metadata?.toDomain() ?: MetaDataModel()
)
