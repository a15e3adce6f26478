/*
 * Holds one video listing entry as plain values, all of them non-null.
 */
package mobile.android.tribun.model

data class VideoItem(
    val site: String,
    val guid: String,
    val title: String,
    val link: String,
    val alias: String,
    val thumb: String,
    val photo: String,
    val pubDate: String,
    val youtube: String,
)
