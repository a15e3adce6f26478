/*
 * Converts the live-stream detail and related-list responses into the detail and "others" response
 * types by building each target object field by field. Both top-level mappers, toVideoDetail and
 * toRelatedDetail, hand each nested object to a smaller extension function here. Each nested
 * mapper runs only through a safe call, so a missing nested object stays null instead of being
 * filled with defaults. Inside nested objects, most missing text becomes an empty string and
 * missing numbers become zero. Plain strings such as the video URL, dash URL and region name are
 * wrapped into Media or Region, with empty strings for fields the source lacks.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video

import id.dorvano.videoplayer.data.tribun_detail.response.Category
import id.dorvano.videoplayer.data.tribun_detail.response.CategoryVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.CoverVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Editor
import id.dorvano.videoplayer.data.tribun_detail.response.EditorRelated
import id.dorvano.videoplayer.data.tribun_detail.response.HlsVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Host
import id.dorvano.videoplayer.data.tribun_detail.response.HostListRelated
import id.dorvano.videoplayer.data.tribun_detail.response.Media
import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedByVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.OthersCategory
import id.dorvano.videoplayer.data.tribun_detail.response.OthersMedia
import id.dorvano.videoplayer.data.tribun_detail.response.OthersMetadata
import id.dorvano.videoplayer.data.tribun_detail.response.OthersModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.OthersPerson
import id.dorvano.videoplayer.data.tribun_detail.response.OthersPersonVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.OthersRegion
import id.dorvano.videoplayer.data.tribun_detail.response.OthersStatus
import id.dorvano.videoplayer.data.tribun_detail.response.OthersTag
import id.dorvano.videoplayer.data.tribun_detail.response.OthersVideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.OthersVodItem
import id.dorvano.videoplayer.data.tribun_detail.response.Playback
import id.dorvano.videoplayer.data.tribun_detail.response.PlaybackVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Producer
import id.dorvano.videoplayer.data.tribun_detail.response.ProducerRelated
import id.dorvano.videoplayer.data.tribun_detail.response.Region
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveCategory
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveCover
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveHls
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveMetadata
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLivePlayback
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveStatus
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveTag
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveVideo
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveVideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.Status
import id.dorvano.videoplayer.data.tribun_detail.response.StatusVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Tag
import id.dorvano.videoplayer.data.tribun_detail.response.TagVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientationVodLive
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Scalar fields such as name, counts, dates and flags are copied as they are, with no defaulting.
 * Nested fields go through the mappers below, and each stays null when the source field is null.
 * withDRM and playbackDRM are always null in the result of this mapping.
 */
fun TribunDetailVodLiveResponse.toVideoDetail(): TribunDetailVodResponse{
    return TribunDetailVodResponse(
        xid = this.xid,
        name = this.name,
        slug = this.slug,
        description = this.description,
        category = this.category?.toParcelable(),
        tags = this.tags?.toParcelable(),
        host = this.host?.toHost(),
        editor = this.editor?.toEditor(),
        producer = this.producer?.toProducer(),
        cover = this.cover?.toParcelable(),
        video = this.video?.toVideo(),
        playback = this.playback?.toParcelable(),
        publishedAt = this.publishedAt,
        publishedOffset = this.publishedOffset,
        region = this.region?.toRegion(),
        isSponsored = this.isSponsored,
        ads = this.ads,
        isLive = this.isLive,
        status = this.status?.toParcelable(),
        config = this.config,
        totalViews = this.totalViews,
        currentViews = this.currentViews,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        modifiedBy = this.modifiedBy?.toParcelable(),
        version = this.version,
        withDRM = null,
        playbackDRM = null
    )
}

/**
 * A null items list stays null and an empty list gives an empty list. Each item's xid, name and
 * slug go through getValueOrEmpty, while description and the numeric and date fields are copied
 * unchanged. The source playback is stored under videoPlayback, and a null isLive becomes false.
 */
fun TribunRelatedVodLiveResponse.toRelatedDetail(): TribunDetailVodOthersResponse{
    return TribunDetailVodOthersResponse(
        items = this.items?.map {
            OthersVodItem(
                xid = it.xid.getValueOrEmpty(),
                name = it.name.getValueOrEmpty(),
                slug = it.slug.getValueOrEmpty(),
                description = it.description,
                category = it.category?.toRelatedParcelable(),
                tags = it.tags?.toRelatedParcelable(),
                host = it.host?.toRelatedHost(),
                editor = it.editor?.toRelatedEditor(),
                producer = it.producer?.toRelatedProducer(),
                cover = it.cover?.toRelatedParcelable(),
                video = it.video?.toRelatedParcelable(),
                videoPlayback = it.playback?.toRelatedParcelable(),
                publishedAt = it.publishedAt,
                publishedOffset = it.publishedOffset,
                totalViews = it.totalViews,
                region = it.region?.toRelatedRegion(),
                isSponsored = it.isSponsored,
                status = it.status?.toRelatedParcelable(),
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                modifiedBy = it.modifiedBy?.toRelatedParcelable(),
                version = it.version,
                currentViews = it.currentViews,
                isLive = it.isLive ?: false
            )
        },
        metadata = this.metadata?.toRelatedParcelable()
    )
}

/**
 * Missing strings become "" and missing counts become 0. For example, a null videoCount and
 * sortOrder give videoCount = 0 and sortOrder = 0. Nested status, orientation and modifiedBy stay
 * null when absent.
 */
fun CategoryVodLive.toParcelable(): Category {
    return Category(
        xid = this.xid.orEmpty(),
        name = this.name.orEmpty(),
        status = this.status?.toParcelable(),
        videoOrientation = this.videoOrientation?.toParcelable(),
        videoCount = this.videoCount ?: 0,
        sortOrder = this.sortOrder ?: 0,
        createdAt = this.createdAt.orEmpty(),
        updatedAt = this.updatedAt.orEmpty(),
        modifiedBy = this.modifiedBy?.toParcelable(),
        version = this.version.orEmpty()
    )
}

/**
 * Builds one Tag per source element, keeping list order. A tag whose fields are all null still
 * produces an entry with three empty strings.
 */
fun List<TagVodLive>.toParcelable(): List<Tag>{
    return this.map {
        Tag(
            xid = it.xid.orEmpty(),
            name = it.name.orEmpty(),
            slug = it.slug.orEmpty()
        )
    }
}

/**
 * Host, Editor and Producer are built the same way, copying xid and name with no defaulting, so
 * null values pass through.
 */
fun OthersPersonVodLive.toHost(): Host{
    return Host(
        xid = this.xid,
        name = this.name
    )
}

fun OthersPersonVodLive.toEditor(): Editor{
    return Editor(
        xid = this.xid,
        name = this.name
    )
}

fun OthersPersonVodLive.toProducer(): Producer{
    return Producer(
        xid = this.xid,
        name = this.name
    )
}

/**
 * The whole string becomes the url, and fileName and signature are left empty. For example,
 * "a.mp4" gives Media(fileName = "", url = "a.mp4", signature = "").
 */
fun String.toVideo(): Media {
    return Media(
        fileName = "",
        url = this,
        signature = ""
    )
}

/**
 * Each null part of the cover becomes an empty string in the Media.
 */
fun CoverVodLive.toParcelable(): Media{
    return Media(
        fileName = this.fileName.orEmpty(),
        url = this.url.orEmpty(),
        signature = this.signature.orEmpty()
    )
}

/**
 * HLS comes from a structured object, while DASH arrives as a bare string wrapped by toDash.
 * Either one stays null independently when absent.
 */
fun PlaybackVodLive.toParcelable(): Playback {
    return Playback(
        hls = this.hls?.toParcelable(),
        dash = this.dash?.toDash()
    )
}

fun HlsVodLive.toParcelable(): Media{
    return Media(
        fileName = this.fileName.orEmpty(),
        url = this.url.orEmpty(),
        signature = this.signature.orEmpty()
    )
}

/**
 * Has the same shape as toVideo: the string is the url and the other fields are empty.
 */
fun String.toDash(): Media{
    return Media(
        fileName = "",
        url = this,
        signature = ""
    )
}

/**
 * The string becomes the region name and xid is left empty, so callers cannot rely on a region xid
 * from this path.
 */
fun String.toRegion(): Region {
    return Region(
        xid = "",
        name = this
    )
}

/**
 * A missing id becomes 0 and a missing name becomes "".
 */
fun StatusVodLive.toParcelable(): Status {
    return Status(
        id = this.id ?: 0,
        name = this.name.orEmpty()
    )
}

fun VideoOrientationVodLive.toParcelable(): VideoOrientation {
    return VideoOrientation(
        id = this.id ?: 0,
        name = this.name.orEmpty()
    )
}

fun ModifiedByVodLive.toParcelable(): ModifiedBy {
    return ModifiedBy(
        id = this.id.orEmpty(),
        fullName = this.fullName.orEmpty(),
        role = this.role.orEmpty()
    )
}

/**
 * Mirrors CategoryVodLive.toParcelable, but OthersCategory receives no sortOrder here. Missing
 * strings become "" and a missing videoCount becomes 0.
 */
fun RelatedVodLiveCategory.toRelatedParcelable(): OthersCategory {
    return OthersCategory(
        xid = this.xid.orEmpty(),
        name = this.name.orEmpty(),
        status = this.status?.toRelatedParcelable(),
        videoOrientation = this.videoOrientation?.toRelatedParcelable(),
        videoCount = this.videoCount ?: 0,
        createdAt = this.createdAt.orEmpty(),
        updatedAt = this.updatedAt.orEmpty(),
        modifiedBy = this.modifiedBy?.toRelatedParcelable(),
        version = this.version.orEmpty()
    )
}

fun RelatedVodLiveStatus.toRelatedParcelable(): OthersStatus {
    return OthersStatus(
        id = this.id ?: 0,
        name = this.name.orEmpty()
    )
}

fun RelatedVodLiveVideoOrientation.toRelatedParcelable(): OthersVideoOrientation {
    return OthersVideoOrientation(
        id = this.id ?: 0,
        name = this.name.orEmpty()
    )
}

fun RelatedVodLiveModifiedBy.toRelatedParcelable(): OthersModifiedBy {
    return OthersModifiedBy(
        id = this.id.orEmpty(),
        fullName = this.fullName.orEmpty(),
        role = this.role.orEmpty()
    )
}

/**
 * Arguments are passed by position, so this depends on OthersTag's constructor order being xid,
 * name, slug. Reordering those parameters would silently swap the values.
 */
fun List<RelatedVodLiveTag>.toRelatedParcelable(): List<OthersTag> {
    return this.map {
        OthersTag(
            it.xid.orEmpty(),
            it.name.orEmpty(),
            it.slug.orEmpty()
        )
    }
}

/**
 * Unlike the editor and producer mappers below, the host's xid and name pass through
 * getValueOrEmpty. Editor and producer values are copied unchanged.
 */
fun HostListRelated.toRelatedHost(): OthersPerson {
    return OthersPerson(
        xid = this.xid.getValueOrEmpty(),
        name = this.name.getValueOrEmpty()
    )
}

fun EditorRelated.toRelatedEditor(): OthersPerson {
    return OthersPerson(
        xid = this.xid,
        name = this.name
    )
}

fun ProducerRelated.toRelatedProducer(): OthersPerson {
    return OthersPerson(
        xid = this.xid,
        name = this.name
    )
}

fun RelatedVodLiveCover.toRelatedParcelable(): OthersMedia{
    return OthersMedia(
        fileName = this.fileName.orEmpty(),
        url = this.url.orEmpty(),
        signature = this.signature.orEmpty()
    )
}

/**
 * Each null part of the video becomes an empty string in the OthersMedia.
 */
fun RelatedVodLiveVideo.toRelatedParcelable(): OthersMedia {
    return OthersMedia(
        fileName = this.fileName.orEmpty(),
        url = this.url.orEmpty(),
        signature = this.signature.orEmpty()
    )
}

/**
 * Only the HLS URL is kept, and it is stored as url. A null hls gives a null url, while an hls
 * object with a null url gives "".
 */
fun RelatedVodLivePlayback.toRelatedParcelable(): OthersMedia {
    return OthersMedia(
        fileName = "",
        url = this.hls?.toRelatedParcelable(),
        signature = ""
    )
}

/**
 * Returns the HLS url, or "" when it is null.
 */
fun RelatedVodLiveHls.toRelatedParcelable(): String{
    return this.url.orEmpty()
}

/**
 * The string becomes the name and xid is left empty, the same as toRegion.
 */
fun String.toRelatedRegion(): OthersRegion {
    return OthersRegion(
        xid = "",
        name = this
    )
}

/**
 * The third constructor argument is passed by position as an empty string. The other fields are
 * copied unchanged with no defaulting.
 */
fun RelatedVodLiveMetadata.toRelatedParcelable(): OthersMetadata {
    return OthersMetadata(
        limit = this.limit,
        skip = this.skip,
        "",
        count = this.count,
        maxResult = this.maxResult,
        nextToken = this.nextToken
    )
}
