/*
 * Holds a response's message and status strings with its Data payload.
 */
package mobile.android.tribun.model

data class NewsModel(
    val message: String,
    val status: String,
    val data: Data
)
