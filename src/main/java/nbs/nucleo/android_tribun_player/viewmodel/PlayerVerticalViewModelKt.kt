/*
 * Maps a network Media to MediaParcelable, replacing each missing fileName, url or signature with
 * an empty string.
 */
@file:JvmName("PlayerVerticalViewModelKt")

package nbs.nucleo.android_tribun_player.viewmodel

import id.dorvano.videoplayer.data.tribun_detail.response.Media
import nbs.nucleo.android_tribun_player.model.MediaParcelable

fun Media.toParcelable() = MediaParcelable(
    fileName = fileName ?: "",
    url = url ?: "",
    signature = signature ?: ""
)
