/*
 * Converts the tribun_detail response objects, whose fields may be null, into the model's
 * parcelable classes. Each toParcelable extension turns a null string into an empty string and a
 * null number into 0, so the parcelable types always receive non-null scalars. The category
 * converter builds its status, orientation and modifiedBy objects inline with the same defaults,
 * rather than calling the standalone converters below.
 */
@file:JvmName("VideoDataKt")

package nbs.nucleo.android_tribun_player.model

import id.dorvano.videoplayer.data.tribun_detail.response.CategoryListVod
import id.dorvano.videoplayer.data.tribun_detail.response.EditorListVod
import id.dorvano.videoplayer.data.tribun_detail.response.HostListVod
import id.dorvano.videoplayer.data.tribun_detail.response.MediaListVod
import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedByListVod
import id.dorvano.videoplayer.data.tribun_detail.response.ProducerListVod
import id.dorvano.videoplayer.data.tribun_detail.response.RegionListVod
import id.dorvano.videoplayer.data.tribun_detail.response.StatusListVod
import id.dorvano.videoplayer.data.tribun_detail.response.TagListVod
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientationListVod

fun CategoryListVod.toParcelable(): CategoryParcelable {
    // A missing status stays null in the result. Only a status that is present gets its null id
    // replaced with 0 and its null name with an empty string.
    val status = this.status?.let { status ->
        StatusParcelable(
            id = status.id ?: 0,
            name = status.name ?: ""
        )
    }

    // Uses the same rule as status: a category with no orientation yields videoOrientation = null,
    // not an object holding 0 and an empty name.
    val videoOrientation = this.videoOrientation?.let { orientation ->
        VideoOrientationParcelable(
            id = orientation.id ?: 0,
            name = orientation.name ?: ""
        )
    }

    val modifiedBy = this.modifiedBy?.let { modifiedBy ->
        ModifiedByParcelable(
            id = modifiedBy.id ?: "",
            fullName = modifiedBy.fullName ?: "",
            role = modifiedBy.role ?: ""
        )
    }

    // Scalar fields fall back to an empty string or 0. For example, a null videoCount becomes 0
    // and can no longer be told apart from a real count of zero.
    return CategoryParcelable(
        xid = this.xid ?: "",
        name = this.name ?: "",
        status = status,
        videoOrientation = videoOrientation,
        videoCount = this.videoCount ?: 0,
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = modifiedBy,
        version = this.version ?: ""
    )
}

fun TagListVod.toParcelable(): TagParcelable {
    return TagParcelable(
        xid = this.xid ?: "",
        name = this.name ?: "",
        slug = this.slug ?: ""
    )
}

fun HostListVod.toParcelable(): HostParcelable {
    return HostParcelable(
        xid = this.xid ?: "",
        name = this.name ?: ""
    )
}

fun EditorListVod.toParcelable(): EditorParcelable {
    return EditorParcelable(
        xid = this.xid ?: "",
        name = this.name ?: ""
    )
}

fun ProducerListVod.toParcelable(): ProducerParcelable {
    return ProducerParcelable(
        xid = this.xid ?: "",
        name = this.name ?: ""
    )
}

/**
 * When the response omits url or signature, the result holds an empty string. Callers must
 * therefore check for emptiness, not null.
 */
fun MediaListVod.toParcelable(): MediaParcelable {
    return MediaParcelable(
        fileName = this.fileName ?: "",
        url = this.url ?: "",
        signature = this.signature ?: ""
    )
}

fun RegionListVod.toParcelable(): RegionParcelable {
    return RegionParcelable(
        xid = this.xid ?: "",
        name = this.name ?: ""
    )
}

/**
 * This mirrors the inline status mapping in CategoryListVod.toParcelable, so a change to these
 * defaults has to be made in both places to stay consistent.
 */
fun StatusListVod.toParcelable(): StatusParcelable {
    return StatusParcelable(
        id = this.id ?: 0,
        name = this.name ?: ""
    )
}

fun VideoOrientationListVod.toParcelable(): VideoOrientationParcelable {
    return VideoOrientationParcelable(
        id = this.id ?: 0,
        name = this.name ?: ""
    )
}

fun ModifiedByListVod.toParcelable(): ModifiedByParcelable {
    return ModifiedByParcelable(
        id = this.id ?: "",
        fullName = this.fullName ?: "",
        role = this.role ?: ""
    )
}
