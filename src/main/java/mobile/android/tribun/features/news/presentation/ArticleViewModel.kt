package mobile.android.tribun.features.news.presentation

import mobile.android.tribun.model.detail_news.DetailNews

internal fun DetailNews.sanitize(): DetailNews =
    copy(related = related ?: emptyList())

/**
 * Null or blank messages fall back to the fixed retry text.
 */
internal fun Throwable.userFacing(): String =
    message?.takeIf { it.isNotBlank() } ?: "Terjadi kesalahan. Coba lagi."
