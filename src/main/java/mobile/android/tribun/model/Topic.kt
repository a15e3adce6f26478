/*
 * Holds a topic with a required title and alias; image defaults to null.
 */
package mobile.android.tribun.model

data class Topic(
    val title: String,
    val alias: String,
    val image: String? = null
)
