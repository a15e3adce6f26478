/*
 * Pairs a resultCode and description with the menus list of Menu values.
 */
package com.zalsaro.network.bean.music

import androidx.annotation.Keep

@Keep
data class MusicMenuData(
    val resultCode: Int,
    val description: String,
    val menus: List<Menu>
)
