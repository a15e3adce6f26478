/*
 * Pairs an upload's success flag with the file name it concerns.
 */
package mobile.android.tribun.tribun_me.data.response.post.upload

data class MediaUploadResult(
    val isSuccessful: Boolean,
    val fileName: String
)
