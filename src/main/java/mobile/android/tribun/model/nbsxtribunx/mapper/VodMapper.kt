/*
 * Converts the nullable, Gson-parsed VOD models into the player library's parcelable types. A list
 * source (a Data response, a plain list or a paging snapshot) becomes a VideoData by mapping each
 * Item. Item.toParcelable then calls the smaller mappers for each nested object. Missing scalar
 * fields become empty strings, 0 or false, while a missing nested object stays null. The functions
 * keep no state, so they can be called in any order.
 */
package mobile.android.tribun.model.nbsxtribunx.mapper

import androidx.paging.compose.LazyPagingItems

import mobile.android.tribun.model.nbsxtribunx.common.Cover
import mobile.android.tribun.model.nbsxtribunx.common.Editor
import mobile.android.tribun.model.nbsxtribunx.common.Host
import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Producer
import mobile.android.tribun.model.nbsxtribunx.common.Region
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.Tag
import mobile.android.tribun.model.nbsxtribunx.common.VideoOrientation
import mobile.android.tribun.model.nbsxtribunx.vod.Category
import mobile.android.tribun.model.nbsxtribunx.vod.Data
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.model.nbsxtribunx.vod.Video
import mobile.android.tribun.model.nbsxtribunx.vod.VideoPlayback

import nbs.nucleo.android_tribun_player.model.CategoryParcelable
import nbs.nucleo.android_tribun_player.model.EditorParcelable
import nbs.nucleo.android_tribun_player.model.HostParcelable
import nbs.nucleo.android_tribun_player.model.MediaParcelable
import nbs.nucleo.android_tribun_player.model.ModifiedByParcelable
import nbs.nucleo.android_tribun_player.model.ProducerParcelable
import nbs.nucleo.android_tribun_player.model.RegionParcelable
import nbs.nucleo.android_tribun_player.model.StatusParcelable
import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoOrientationParcelable
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical

/**
 * A null items list gives a VideoData with an empty list rather than failing.
 */
fun Data.toParcelable(): VideoData {
    return VideoData(items?.map { it.toParcelable() } ?: emptyList())
}

fun List<Item>.toParcelable(): VideoData {
    return VideoData(this.map { it.toParcelable() })
}

/**
 * Only the items loaded when this runs are mapped, because placeholders for unloaded pages are
 * left out of the snapshot; pages that load later need another call.
 */
fun LazyPagingItems<Item>.toParcelable(): VideoData {
    return VideoData(this.itemSnapshotList.items.map { it.toParcelable() })
}

/**
 * fileName comes from video, not from the playback. A null tags list stays null instead of
 * becoming empty. A missing publishedOffset or isSponsored becomes 0 or false, so it cannot be
 * told apart from a real 0 or false. Example: an item with videoPlayback = null and an item whose
 * hls is null both get url = "", but only the first gets videoPlayback = null.
 */
fun Item.toParcelable(): VideoWrapperVertical {
    return VideoWrapperVertical(
        xid = xid ?: "",
        fileName = video?.fileName ?: "",
        url = videoPlayback?.hls?.url ?: "",
        proxy = videoPlayback?.hls?.url ?: "", // same HLS url as url
        name = name ?: "",
        slug = slug ?: "",
        description = description ?: "",
        category = category?.toParcelable(),
        tags = tags?.map { it.toParcelable() },
        host = host?.toParcelable(),
        editor = editor?.toParcelable(),
        producer = producer?.toParcelable(),
        cover = cover?.toParcelable(),
        video = video?.toParcelable(),
        videoPlayback = videoPlayback?.toParcelable(),
        publishedAt = publishedAt ?: "",
        publishedOffset = publishedOffset ?: 0,
        totalViews = totalViews ?: "",
        region = region?.toParcelable(),
        isSponsored = isSponsored ?: false,
        status = status?.toParcelable(),
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        modifiedBy = modifiedBy?.toParcelable(),
        version = version ?: ""
    )
}

/**
 * Unlike the other mappers, xid, videoCount, updatedAt and version are passed through as they are,
 * with no defaults. A missing videoOrientation stays null, as the other nested objects do.
 */
fun Category.toParcelable(): CategoryParcelable {
    // name and createdAt still fall back to an empty string here.
    return CategoryParcelable(
        xid = xid,
        name = name ?: "",
        status = status?.toParcelable(),
        videoOrientation = videoOrientation?.toParcelable(),
        videoCount = videoCount,
        createdAt = createdAt ?: "",
        updatedAt = updatedAt,
        modifiedBy = modifiedBy?.toParcelable(),
        version = version
    )
}

fun Tag.toParcelable(): TagParcelable {
    return TagParcelable(
        xid = xid ?: "",
        name = name ?: "",
        slug = slug ?: ""
    )
}

/**
 * Editor, Producer and Region below follow this same xid-and-name shape, and each turns a missing
 * value into an empty string.
 */
fun Host.toParcelable(): HostParcelable {
    return HostParcelable(
        xid = xid ?: "",
        name = name ?: ""
    )
}

fun Editor.toParcelable(): EditorParcelable {
    return EditorParcelable(
        xid = xid ?: "",
        name = name ?: ""
    )
}

fun Producer.toParcelable(): ProducerParcelable {
    return ProducerParcelable(
        xid = xid ?: "",
        name = name ?: ""
    )
}

/**
 * Cover and Video fill the same three fields of MediaParcelable, so the result's type does not
 * show which source it came from.
 */
fun Cover.toParcelable(): MediaParcelable {
    return MediaParcelable(
        fileName = fileName ?: "",
        url = url ?: "",
        signature = signature ?: ""
    )
}

fun Video.toParcelable(): MediaParcelable {
    return MediaParcelable(
        fileName = fileName ?: "",
        url = url ?: "",
        signature = signature ?: ""
    )
}

/**
 * Flattens the nested hls object. When hls is null, the result is not null; all three fields
 * become empty strings instead.
 */
fun VideoPlayback.toParcelable(): MediaParcelable {
    return MediaParcelable(
        fileName = hls?.fileName ?: "",
        url = hls?.url ?: "",
        signature = hls?.signature ?: ""
    )
}

fun Region.toParcelable(): RegionParcelable {
    return RegionParcelable(
        xid = xid ?: "",
        name = name ?: ""
    )
}

/**
 * A missing id becomes 0, so a status whose id is really 0 looks the same as one with no id.
 */
fun Status.toParcelable(): StatusParcelable {
    return StatusParcelable(
        id = id ?: 0,
        name = name ?: ""
    )
}

/**
 * Uses the same defaults as Status: a missing id maps to 0 and a missing name to an empty string.
 */
fun VideoOrientation.toParcelable(): VideoOrientationParcelable {
    return VideoOrientationParcelable(
        id = id ?: 0,
        name = name ?: ""
    )
}

/**
 * Unlike Status and VideoOrientation, a missing id here falls back to an empty string rather than
 * 0.
 */
fun ModifiedBy.toParcelable(): ModifiedByParcelable {
    return ModifiedByParcelable(
        id = id ?: "",
        fullName = fullName ?: "",
        role = role ?: ""
    )
}
