/*
 * Extension functions convert video metadata between three shapes: the parcelable
 * VideoWrapperVertical, the flat VideoDetailData model and the TribunDetailVodResponse response.
 * Every constructor is called with positional arguments, so each mapper depends on the exact
 * parameter order of its target. The toWrapperVideo mappers fill fields that the source lacks with
 * empty strings, zeros or null. A round trip through VideoDetailData therefore loses identifiers
 * and counts.
 */
package nbs.nucleo.android_tribun_player.presentation.comment.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse

import mobile.android.tribun.core.domain.model.VideoDetailData

import nbs.nucleo.android_tribun_player.model.CategoryParcelable
import nbs.nucleo.android_tribun_player.model.EditorParcelable
import nbs.nucleo.android_tribun_player.model.HostParcelable
import nbs.nucleo.android_tribun_player.model.MediaParcelable
import nbs.nucleo.android_tribun_player.model.ProducerParcelable
import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.model.VideoOrientationParcelable
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.utils.getValueOrZero
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Both toVideoDetailData mappers put the literal "video" in the fourth slot. Tags are joined with
 * joinToString's default ", " separator, which toWrapperVideo later splits on. Tags [news, sport]
 * become "news, sport" and then two tags again, but a tag name that itself contains ", " comes
 * back as two tags.
 */
fun VideoWrapperVertical.toVideoDetailData(): VideoDetailData {
    return VideoDetailData(
        this.xid,
        this.name,
        this.cover?.url.getValueOrEmpty(),
        "video",
        this.category?.xid,
        this.category?.name,
        this.publishedAt,
        this.tags?.joinToString { it.name },
        this.slug,
        this.editor?.name,
        this.producer?.name,
        this.description,
        this.video?.url,
        this.videoPlayback?.url,
        this.proxy,
        this.isSponsored
    )
}

/**
 * The receiver is nullable, so every field is reached through this?. and a null response still
 * yields a VideoDetailData. Only eleven arguments are passed, so the remaining constructor
 * parameters take their declared defaults.
 */
fun TribunDetailVodResponse?.toVideoDetailData(): VideoDetailData{
    return VideoDetailData(
        this?.xid.getValueOrEmpty(),
        this?.name,
        this?.cover?.url.getValueOrEmpty(),
        "video",
        this?.category?.xid,
        this?.category?.name,
        this?.publishedAt,
        this?.tags?.joinToString { it.name.getValueOrEmpty() },
        this?.slug,
        this?.editor?.name,
        this?.producer?.name
    )
}

/**
 * The flat model carries only names and URLs. The category gets just its name, from section, plus
 * a fixed orientation (2, "Portrait"). Editor and producer get only names, from editor and writer,
 * and each MediaParcelable keeps only its URL. Host comes back null, the count slot gets 0, and
 * the xids come back empty.
 */
fun VideoDetailData?.toWrapperVideo(): VideoWrapperVertical{
    return VideoWrapperVertical(
        this?.xid.getValueOrEmpty(),
        "",
        "",
        this?.proxy.getValueOrEmpty(),
        this?.title.getValueOrEmpty(),
        this?.keywords.getValueOrEmpty(),
        this?.description.getValueOrEmpty(),
        CategoryParcelable(
            "",
            this?.section.getValueOrEmpty(),
            null,
            VideoOrientationParcelable(2, "Portrait"),
            0,
            "",
            "",
            null,
            ""
        ),
        // tagging holds the tag names joined with ", "
        this?.tagging?.split(", ")?.map { TagParcelable(
            "",
            it,
            ""
        ) },
        null,
        EditorParcelable(
            "",
            this?.editor.getValueOrEmpty()
        ),
        ProducerParcelable(
            "",
            this?.writer.getValueOrEmpty()
        ),
        MediaParcelable(
            "",
            this?.cover.getValueOrEmpty(),
            ""
        ),
        MediaParcelable(
            "",
            this?.video.getValueOrEmpty(),
            ""
        ),
        MediaParcelable(
            "",
            this?.videoPlayback.getValueOrEmpty(),
            ""
        ),
        this?.publishedAt.getValueOrEmpty(),
        0,
        "",
        null,
        this?.isSponsored ?: false,
        null,
        "",
        "",
        null,
        ""
    )
}

/**
 * Every field the response provides is copied, including category orientation and counts, host,
 * and the file name and signature of each media. The third MediaParcelable comes from the HLS
 * playback entry. Slug fills the slot that the other toWrapperVideo fills with keywords, and
 * totalViews fills a slot left empty there.
 */
fun TribunDetailVodResponse?.toWrapperVideo(): VideoWrapperVertical{
    return VideoWrapperVertical(
        this?.xid.getValueOrEmpty(),
        "",
        "",
        "",
        this?.name.getValueOrEmpty(),
        this?.slug.getValueOrEmpty(),
        this?.description.getValueOrEmpty(),
        CategoryParcelable(
            this?.category?.xid.getValueOrEmpty(),
            this?.category?.name.getValueOrEmpty(),
            null,
            VideoOrientationParcelable(
                this?.category?.videoOrientation?.id.getValueOrZero(),
                this?.category?.videoOrientation?.name.getValueOrEmpty()
            ),
            this?.category?.videoCount.getValueOrZero(),
            this?.category?.createdAt.getValueOrEmpty(),
            this?.category?.updatedAt.getValueOrEmpty(),
            null,
            this?.category?.version.getValueOrEmpty()
        ),
        this?.tags?.map { 
            // A null tags list stays null through ?.map. Otherwise each response tag becomes one
            // TagParcelable, in the same order.
            TagParcelable(
                it.xid.getValueOrEmpty(),
                it.name.getValueOrEmpty(),
                it.slug.getValueOrEmpty()
            )
        },
        HostParcelable(
            this?.host?.xid.getValueOrEmpty(),
            this?.host?.name.getValueOrEmpty()
        ),
        EditorParcelable(
            this?.editor?.xid.getValueOrEmpty(),
            this?.editor?.name.getValueOrEmpty()
        ),
        ProducerParcelable(
            this?.producer?.xid.getValueOrEmpty(),
            this?.producer?.name.getValueOrEmpty()
        ),
        MediaParcelable(
            this?.cover?.fileName.getValueOrEmpty(),
            this?.cover?.url.getValueOrEmpty(),
            this?.cover?.signature.getValueOrEmpty()
        ),
        MediaParcelable(
            this?.video?.fileName.getValueOrEmpty(),
            this?.video?.url.getValueOrEmpty(),
            this?.video?.signature.getValueOrEmpty()
        ),
        MediaParcelable(
            this?.playback?.hls?.fileName.getValueOrEmpty(),
            this?.playback?.hls?.url.getValueOrEmpty(),
            this?.playback?.hls?.signature.getValueOrEmpty()
        ),
        this?.publishedAt.getValueOrEmpty(),
        0,
        this?.totalViews.getValueOrEmpty(),
        null,
        this?.isSponsored ?: false,
        null,
        "",
        "",
        null,
        ""
    )
}
