/*
 * Holds the auth result code, its description, the musicId and a nullable playUrl.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicAuthData(
    val resultCode: Int,
    val description: String,
    val musicId: String,
    val playUrl: String?
)
