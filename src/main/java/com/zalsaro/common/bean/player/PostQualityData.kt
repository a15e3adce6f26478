package com.zalsaro.common.bean.player

import androidx.annotation.Keep

/**
 * post video quality data
 */
@Keep
data class PostQualityData(
    var changeTime: String = "",
    //quality name
    var quality: String = "",
    var vodChangeTime: Int = 0,
)
