package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.CoverVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.HlsVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Media
import id.dorvano.videoplayer.data.tribun_detail.response.MediaListVod
import id.dorvano.videoplayer.data.tribun_detail.response.OthersMedia
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveCover
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveDash
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveHls
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveVideo
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel

// region Media
fun Media.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

/**
 * As with Media, a null fileName, url or signature becomes an empty string, so callers get a
 * MediaModel whichever response it came from.
 */
fun RelatedVodLiveCover.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

/**
 * Same rule as its neighbours without the inline notes: an empty url here means the source url was
 * null or empty.
 */
fun RelatedVodLiveVideo.toDomain() = MediaModel(
    fileName = fileName.orEmpty(),
    url = url.orEmpty(),
    signature = signature.orEmpty()
)

fun HlsVodLive.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

/**
 * The HLS, DASH and cover variants all collapse to the same MediaModel shape, so the stream type
 * is known only from which field holds the result.
 */
fun RelatedVodLiveHls.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

fun RelatedVodLiveDash.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)


/**
 * Null fields default to empty strings, never null.
 */
fun MediaListVod.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

fun OthersMedia.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

/**
 * Same null-to-empty mapping as every other media source in this file.
 */
fun CoverVodLive.toDomain() = MediaModel(
    fileName = fileName.orEmpty(), // Handle null for fileName
    url = url.orEmpty(), // Handle null for url
    signature = signature.orEmpty() // Handle null for signature
)

//endregion
