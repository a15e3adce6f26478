/*
 * Holds one search recommendation response as read-only values: a page of content items plus a
 * description, page count and result code, each item carrying names, people, episode total and
 * per-device image links.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class SearchRecommendData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
){

    /**
     * One recommended item, also kept. Every field is non-null and is set only through the
     * constructor.
     */
    @Keep
    data class Content(
        val actor: String,
        val channelId: Int,
        val description: String,
        val director: String,
        val episodeTotal: Int,
        val hPosterPC: String,
        val hPosterPad: String,
        val hPosterPhone: String,
        val hPosterTV: String,
        val id: String,
        val logo: String,
        val markPosition: String,
        val markUrl: String,
        val name: String,
        val padLogo: String,
        val pcLogo: String,
        val phoneLogo: String,
        val poster: String,
        val productId: String,
        val title: String,
        val type: String,
        val vPoster: String,
        val vPosterPC: String,
        val vPosterPad: String,
        val vPosterPhone: String,
        val vPosterTV: String
    ){}
}
