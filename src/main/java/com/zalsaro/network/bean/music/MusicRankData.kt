/*
 * Pairs resultCode and description with a musics list, reusing the Music type from MusicListData.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicRankData(
    val resultCode: Int,
    val description: String,
    val musics: List<Music>
)
