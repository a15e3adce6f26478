/*
 * Seasonal category state holding one nullable ArticleData; defaults mean loading with nothing
 * loaded.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.ArticleData

data class SeasonalEventCategory(
    val list: ArticleData? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
