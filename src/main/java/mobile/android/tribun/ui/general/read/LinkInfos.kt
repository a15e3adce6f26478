/*
 * Pairs a url string with two Int positions, start and end.
 */
package mobile.android.tribun.ui.general.read

data class LinkInfos(
    val url: String,
    val start: Int, val end: Int
)
