/*
 * Lyric header tags, all nullable, with a Long offset and a list of Line entries.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicLyric(
    val title: String?,
    val artist: String?,
    val album: String?,
    val lrcAuthor: String?,
    val offset: Long,
    val lines: List<Line>
)
