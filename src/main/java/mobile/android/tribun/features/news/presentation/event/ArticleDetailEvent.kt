/*
 * Defines the screen's inputs as a closed set of immutable values, so a when over them can be
 * exhaustive; an article loads either by id with a section or by URL.
 */
package mobile.android.tribun.features.news.presentation.event

import androidx.compose.runtime.Immutable

/**
 * One-time UI intents for Article Detail screen.
 */
@Immutable
sealed interface ArticleDetailEvent {
    /**
     * Id and section always travel together; LoadByUrl is the separate URL path.
     */
    data class LoadById(val id: Int, val section: String) : ArticleDetailEvent
    data class LoadByUrl(val url: String) : ArticleDetailEvent
    data object Refresh : ArticleDetailEvent
    data object Share : ArticleDetailEvent
    data class SetSheetVisible(val visible: Boolean) : ArticleDetailEvent
    data class SetFontIndicator(val value: Float) : ArticleDetailEvent
    data object ClearError : ArticleDetailEvent
}
