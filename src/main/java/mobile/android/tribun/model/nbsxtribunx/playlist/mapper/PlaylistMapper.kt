package mobile.android.tribun.model.nbsxtribunx.playlist.mapper

import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.PlaylistData

/** The playlist as a bookmark entry of the video bookmark list, marked as coming from a playlist. */
fun PlaylistData?.toVideoDetailDataForBookmarked(): VideoDetailData =
    VideoDetailData(
        xid = this?.xid.orEmpty(),
        title = this?.name,
        cover = this?.cover?.url,
        type = "playlist",
        description = this?.description,
        totalView = this?.totalView ?: "0",
        isFromPlaylist = true,
    )
