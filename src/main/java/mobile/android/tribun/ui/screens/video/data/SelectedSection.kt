/*
 * Pairs a categoryXid string with an orientationId string as one immutable, comparable value.
 */
package mobile.android.tribun.ui.screens.video.data

data class SelectedSection(
    val categoryXid: String,
    val orientationId: String
)
