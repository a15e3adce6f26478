/*
 * File-level StringBuilder that Article.toContentUIModel appends image paragraphs to.
 */
@file:JvmName("ArticleKt")

package mobile.android.tribun.model

val str = StringBuilder()
