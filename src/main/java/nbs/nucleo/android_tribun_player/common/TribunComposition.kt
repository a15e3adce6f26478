/*
 * Declares two composition locals, one holding the tribun detail VOD response and one holding the
 * VOD list response. Reading either one with no provider above it throws IllegalStateException
 * through error.
 */
package nbs.nucleo.android_tribun_player.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse

val LocalTribunState: ProvidableCompositionLocal<TribunDetailVodResponse> = compositionLocalOf<TribunDetailVodResponse> {
    error("No TribunState provided")
}
val LocalListVodTribunState: ProvidableCompositionLocal<TribunListVodResponse> = compositionLocalOf<TribunListVodResponse> {
    error("No Tribun list vod provided")
}
