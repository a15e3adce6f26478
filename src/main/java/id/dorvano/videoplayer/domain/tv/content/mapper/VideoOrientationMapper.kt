/*
 * Extension functions convert five separate orientation response types from the data layer into
 * the single VideoOrientationModel, so domain code sees one shape whatever response supplied the
 * orientation. The id goes through orZero, and the name goes through orEmpty, which turns null
 * into an empty string.
 */
package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.OthersVideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveVideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientation
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientationListVod
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientationVodLive
import id.dorvano.videoplayer.domain.tv.content.response.VideoOrientationModel
import id.dorvano.videoplayer.utils.mapper.orZero

fun VideoOrientationVodLive.toDomain() = VideoOrientationModel(
    id = this.id.orZero(),
    name = this.name.orEmpty()
)

fun VideoOrientation.toDomain() = VideoOrientationModel(
    id = this.id.orZero(),
    name = this.name.orEmpty()
)

fun VideoOrientationListVod.toDomain() = VideoOrientationModel(
    id = this.id.orZero(),
    name = this.name.orEmpty()
)

fun OthersVideoOrientation.toDomain() = VideoOrientationModel(
    id = this.id.orZero(),
    name = this.name
)

fun RelatedVodLiveVideoOrientation.toDomain() = VideoOrientationModel(
    id = this.id.orZero(),
    name = this.name.orEmpty()
)
