/*
 * Builds a YouTube high-quality thumbnail URL from a video id.
 */
package mobile.android.tribun.utils

object TextUtil {
  fun getUrlforYoutubeThumbnail(
    idYoutube: String,
  ): String = "https://i.ytimg.com/vi/#{id}/hqdefault.jpg".replace("#{id}", idYoutube)
}
