/*
 * One-shot bookmark events: a login prompt, or a message flagged as error via isError.
 */
package mobile.android.tribun.features.bookmark.presentation.event

sealed interface BookmarkEffect {
    data object LoginRequired : BookmarkEffect
    data class Message(
        val text: String,
        val isError: Boolean = false,
    ) : BookmarkEffect
}
