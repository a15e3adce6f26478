/*
 * Stages of the playlist's pull-to-refresh indicator, from resting to refreshing.
 */
package mobile.android.tribun.ui.playlist.list.model

enum class RefreshIndicatorState {
    DEFAULT,
    PULLING_DOWN,
    REACHED_THRESHOLD,
    REFRESHING
}
