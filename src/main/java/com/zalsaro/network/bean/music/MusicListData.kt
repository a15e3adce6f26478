/*
 * Carries pageCount alongside the musics list, plus resultCode and description.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicListData(
    val resultCode: Int,
    val description: String,
    val pageCount: Int,
    val musics: List<Music>
)
