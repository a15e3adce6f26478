/*
 * Holds one category's fields; every field is required and non-null, with no defaults.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryX(
    val categoryId: Int,
    val categoryName: String,
    val icon: String,
    val mediaType: String,
    val parentId: Int,
    val poster: String,
    val sort: Int,
    val style: String
)
