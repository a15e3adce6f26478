/*
 * Pairs a numeric orientation id with its name; both fields have defaults.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class VideoOrientationModel(
    val id: Int = 0,
    val name: String = ""
)
