/*
 * Carries a playback authorization result (DRM details, a result code and candidate stream URLs),
 * with resultCode, liveScheduleId and position left mutable.
 */
package com.zalsaro.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * play auth data
 */
@Keep
data class PlayAuthData(
    val contentId: String = "",
    val description: String,
    val drmAuthUrl: String = "",
    val drmCode: String,
    val playCode: String,
    val playUrlList: List<PlayUrl>,
    var resultCode: Int,
    //program id
    var liveScheduleId: String,
    var position: Int = 0
) {
    @Keep
    data class PlayUrl(
        var isDefault: Boolean,
        val playUrl: String,
        val qualityName: String?,
        val timeShiftUrl: String?,
        @SerializedName("vcodec") val codec: String
    )
}
