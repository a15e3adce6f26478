package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.Metadata
import id.dorvano.videoplayer.data.tribun_detail.response.OthersMetadata
import id.dorvano.videoplayer.data.tribun_detail.response.OthersVodItem
import id.dorvano.videoplayer.data.tribun_detail.response.ItemListVod
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveCategory
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveItem
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveMetadata
import id.dorvano.videoplayer.domain.tv.content.response.CategoryVodOthersModel
import id.dorvano.videoplayer.domain.tv.content.response.ItemListVodModel
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel
import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.OthersVodItemModel
import id.dorvano.videoplayer.domain.tv.content.response.PersonModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackModel
import id.dorvano.videoplayer.domain.tv.content.response.RegionModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveCategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveItemModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.VideoOrientationModel
import id.dorvano.videoplayer.domain.tv.content.response.InputModel
import id.dorvano.videoplayer.utils.mapper.orDefault
import id.dorvano.videoplayer.utils.mapper.orZero

fun RelatedVodLiveCategory.toDomain(): RelatedVodLiveCategoryModel {
    return RelatedVodLiveCategoryModel(
        xid = this.xid ?: "",
        name = this.name ?: "",
        status = this.status?.toDomain() ?: StatusModel(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel(),
        videoCount = this.videoCount.orZero(),
        relatedCount = this.relatedCount.orZero(),
        sortOrder = this.sortOrder.orZero(),
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = this.version ?: ""
    )
}


fun RelatedVodLiveItem.toDomain(): RelatedVodLiveItemModel {
    return RelatedVodLiveItemModel(
        xid = xid ?: "",
        name = name ?: "",
        slug = slug ?: "",
        description = description ?: "",
        category = category?.toDomain() ?: RelatedVodLiveCategoryModel(),
        tags = tags?.map { tag -> tag.toDomain() }.orEmpty(),
        host = host?.toDomain() ?: PersonModel(),
        editor = editor?.toDomain() ?: PersonModel(),
        producer = producer?.toDomain() ?: PersonModel(),
        cover = cover?.toDomain() ?: MediaModel(),
        video = video?.toDomain() ?: MediaModel(),
        playback = playback?.toDomain() ?: PlaybackModel(),
        publishedAt = publishedAt ?: "",
        publishedOffset = publishedOffset.orZero(),
        region = region ?: "",
        isSponsored = isSponsored.orDefault(false),
        ads = ads ?: "",
        isLive = isLive.orDefault(false),
        status = status?.toDomain() ?: StatusModel(),
        config = config ?: "",
        totalViews = totalViews ?: "",
        currentViews = currentViews ?: "",
        inputClass = inputClass?.toDomain() ?: InputModel(),
        transcodingStatus = transcodingStatus ?: "",
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        modifiedBy = modifiedBy?.toDomain() ?: ModifiedByModel()
    )
}

/**
 * Has the same shape as the related-item mapper, but region is a nested object mapped to
 * RegionModel, there is no publishedOffset, and version is included. totalViews and currentViews
 * stay strings with "" as the fallback, so a missing count reads as an empty string rather than
 * zero.
 */
fun ItemListVod.toDomain(): ItemListVodModel {
    return ItemListVodModel(
        xid = xid ?: "",
        name = name ?: "",
        slug = slug ?: "",
        description = description ?: "",
        category = category?.toDomain() ?: CategoryVodOthersModel(),
        tags = tags?.map { it.toDomain() }.orEmpty(),
        host = host?.toDomain() ?: PersonModel(),
        editor = editor?.toDomain() ?: PersonModel(),
        producer = producer?.toDomain() ?: PersonModel(),
        cover = cover?.toDomain() ?: MediaModel(),
        video = video?.toDomain() ?: MediaModel(),
        playback = playback?.toDomain() ?: PlaybackModel(),
        publishedAt = publishedAt ?: "",
        totalViews = totalViews ?: "",
        currentViews = currentViews ?: "",
        region = region?.toDomain() ?: RegionModel(),
        isSponsored = isSponsored.orDefault(false),
        isLive = isLive.orDefault(false),
        status = status?.toDomain() ?: StatusModel(),
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        modifiedBy = modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = version ?: ""
    )
}

/**
 * xid, name, slug and isLive are passed through with no fallback. OthersVodItemModel must
 * therefore accept the same nullability as those source fields, and changing the type on either
 * side breaks compilation until the other side matches. isSponsored uses an elvis operator with
 * false instead of orDefault. videoPlayback is a media object separate from video, and each falls
 * back to MediaModel().
 */
fun OthersVodItem.toDomain(): OthersVodItemModel {
    return OthersVodItemModel(
        xid = xid,
        name = name,
        slug = slug,
        description = description ?: "",
        category = category?.toDomain() ?: CategoryVodOthersModel(),
        tags = tags?.map { it.toDomain() }.orEmpty(),
        host = host?.toDomain() ?: PersonModel(),
        editor = editor?.toDomain() ?: PersonModel(),
        producer = producer?.toDomain() ?: PersonModel(),
        cover = cover?.toDomain() ?: MediaModel(),
        video = video?.toDomain() ?: MediaModel(),
        videoPlayback = videoPlayback?.toDomain() ?: MediaModel(),
        publishedAt = publishedAt ?: "",
        publishedOffset = publishedOffset.orZero(),
        totalViews = totalViews ?: "",
        region = region?.toDomain() ?: RegionModel(),
        isSponsored = isSponsored ?: false,
        status = status?.toDomain() ?: StatusModel(),
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        modifiedBy = modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = version ?: "",
        currentViews = currentViews ?: "",
        isLive = isLive
    )
}

/**
 * The paging values limit, skip and count stay strings with a "" fallback, while maxResult goes
 * through orZero. A missing nextToken becomes "".
 */
fun Metadata.toDomain(): MetaDataModel {
    return MetaDataModel(
        limit = limit ?: "",
        skip = skip ?: "",
        sortBy = sortBy ?: "",
        count = count ?: "",
        maxResult = maxResult.orZero(),
        nextToken = nextToken ?: ""
    )
}

fun OthersMetadata.toDomain(): MetaDataModel {
    return MetaDataModel(
        limit = limit ?: "",
        skip = skip ?: "",
        sortBy = sortBy ?: "",
        count = count ?: "",
        maxResult = maxResult.orZero(),
        nextToken = nextToken ?: ""
    )
}

/**
 * This is the third copy of the paging mapping, here for related VOD and live lists. Example:
 * nextToken null and maxResult null give nextToken "" and the maxResult returned by orZero.
 */
fun RelatedVodLiveMetadata.toDomain(): MetaDataModel {
    return MetaDataModel(
        limit = limit ?: "",
        skip = skip ?: "",
        sortBy = sortBy ?: "",
        count = count ?: "",
        maxResult = maxResult.orZero(),
        nextToken = nextToken ?: ""
    )
}
