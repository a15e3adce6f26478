/*
 * Holds one slider entry: a title, a drawable resource and a video flag.
 */
package mobile.android.tribun.model

data class NewsSliderItem(
    val title: String,
    val image: Int, // Res.drawable
    val isVideo: Boolean = false
)
