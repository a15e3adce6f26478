/*
 * Remembers the last load's arguments so that Refresh can repeat the same request.
 */
package mobile.android.tribun.features.news.presentation

sealed interface LastRequest {
    data class ById(val id: Int, val section: String) : LastRequest
    data class ByUrl(val url: String) : LastRequest
}
