/*
 * Immutable record for one music item; rank name, album, lyric and category fields are nullable,
 * while the others are not.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class Music(
    val rankId: String,
    val rankName: String?,
    val musicId: String,
    val musicName: String,
    val albumId: String?,
    val albumName: String?,
    val singer: String,
    val poster: String,
    val hot: Int,
    val watermarkUrl: String,
    val lyric: String?,
    val mvUrl: String,
    val status: String,
    val sort: Int,
    val categoryId: String?
)
