/*
 * Holds one episode's data as plain values, with nested types for its captions and tracks. Every
 * property has a default of an empty string, zero or an empty list, so an instance can be built
 * with no arguments.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class EpisodeInfo(
    val assetId: String = "",
    val captions: List<Caption> = arrayListOf(),
    val description: String = "",
    val duration: Int = 0,
    val endDuration: Long = 0,
    val hPosterPad: String = "",
    val hPosterPc: String = "",
    val hPosterPhone: String = "",
    val hPosterTV: String = "",
    val hitCount: Int = 0,
    val listSort: Int = 0,
    val mediaType: String = "",
    val name: String = "",
    val title: String = "",
    val playProgress: Long = 0,
    val poster: String = "",
    val titleDuration: Long = 0,
    val tracks: List<Track> = arrayListOf(),
    val type: String = "",
    val vPoster: String = "",
    val vPosterPad: String = "",
    val vPosterPc: String = "",
    val vPosterPhone: String = "",
    val vPosterTV: String = "",
    val contentId: String = "",
    var isLock: String = "",
    val productId: String = "",
    val quality: String = "",
    val resourceId: String = "",
    val sort: Int = 0,
    val viewCount: Int = 0,
    val actor: String = "",
    val score: String = "",
    val fee: String = "",
    val markUrl: String = ""
) {
    /**
     * One caption entry, pairing a language code with a url; both default to empty strings.
     */
    @Keep
    data class Caption(
        val languageCode: String = "",
        val url: String = ""
    )

    /**
     * One track, made of a description and trackSn, both defaulting to empty strings.
     */
    @Keep
    data class Track(
        val description: String = "",
        val trackSn: String = ""
    )
}
