/*
 * Models a page of content entries and a page count as read-only values. All defaults are empty,
 * zero or emptyList, so building it with no arguments leaves no nulls.
 */
package com.zalsaro.network.bean.wemedia

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

@Keep
class UserHomePage(
    val contents: List<Content> = emptyList(),
    val pageCount: Int = 0
) : BaseResultData<Any>() {
    /**
     * Here memberId is an Int and duration a Long, while WeMediaContentList.Content stores both as
     * String.
     */
    @Keep
    class Content(
        val assetId: String = "",
        val avatar: String = "",
        val commentCount: Int = 0,
        val createTime: Long = 0,
        val createTimeUTC: Long = 0,
        val hitCount: Int = 0,
        val images: List<String> = emptyList(),
        val memberId: Int = 0,
        val nickName: String = "",
        val duration: Long = 0L,
        val poster: String = "",
        val sort: Int = 0,
        val style: String = "",
        val title: String = "",
        val type: String = ""
    )
}
