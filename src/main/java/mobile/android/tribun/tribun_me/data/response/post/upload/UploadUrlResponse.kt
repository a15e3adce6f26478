/*
 * Deserializable reply with an HTTP method, URLs and a file name; each field defaults to null, so
 * missing keys still decode.
 */
package mobile.android.tribun.tribun_me.data.response.post.upload

import kotlinx.serialization.Serializable

@Serializable
data class UploadUrlResponse(
    val httpMethod: String? = null,
    val url: String? = null,
    val fileName: String? = null,
    val downloadUrl: String? = null,
)
