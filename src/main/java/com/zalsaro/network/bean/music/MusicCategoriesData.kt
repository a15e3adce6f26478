/*
 * Pairs a resultCode and description with the categorys list of Category values.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicCategoriesData(
    val resultCode: Int,
    val description: String,
    val categorys: List<Category>
)
