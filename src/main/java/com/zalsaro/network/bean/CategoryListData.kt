/*
 * Holds one category's id and name with its child categories, as a BaseResultData<Any> result.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

@Keep
data class CategoryListData(
    val categoryId: Int,
    val categoryName: String,
    val categorys: List<Category>
) : BaseResultData<Any>(){
    /**
     * Only categoryName must be given; the other fields default to zero or empty strings, not
     * null.
     */
    @Keep
    data class Category(
        val categoryId: Int = 0,
        val categoryName: String,
        val contentCount: Int? = 0,
        val icon: String? = "",
        val mediaType: String? = "",
        val parentId: Int? = 0,
        val poster: String? = "",
        val sort: Int? = 0,
        val style: String? = ""
    ){

    }
}
