/*
 * Models one page of content inside a category: the category's id and name, the entries and a page
 * count. Fields are read-only with empty or zero defaults. Flags such as isLikes and isSubscribe
 * are held as strings, not booleans.
 */
package com.zalsaro.network.bean.wemedia

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

/**
 * The backticks around contents only quote the name, so the property is plain contents, the same
 * as in UserHomePage.
 */
@Keep
class WeMediaContentList(
    val categoryId: String = "",
    val categoryName: String = "",
    val `contents`: List<Content> = emptyList(),
    val pageCount: Int = 0
) : BaseResultData<Any>() {
    /**
     * Only isFavourits defaults to "0"; the other flag strings default to empty. Code that reads
     * an unset entry therefore sees different values for these flags.
     */
    @Keep
    class Content(
        val assetId: String = "",
        val avatar: String = "",
        val category: String = "",
        val categoryIds: String = "",
        val commentCount: Int = 0,
        val createTime: Long = 0,
        val createTimeUTC: Long = 0,
        val description: String = "",
        val duration: String = "",
        val favourites: Int = 0,
        val fileSize: String = "",
        val hitCount: Int = 0,
        val id: Int = 0,
        val isComment: String = "",
        val isFavourits: String = "0",
        val isLikes: String = "",
        val isSubscribe: String = "",
        val likes: Int = 0,
        val markPosition: String = "",
        val markUrl: String = "",
        val memberId: String = "",
        val nickName: String = "",
        val poster: String = "",
        val price: Double = 0.0,
        val subTitle: String = "",
        val tagIds: String = "",
        val tags: String = "",
        val title: String = "",
        val type: String = ""
    )
}
