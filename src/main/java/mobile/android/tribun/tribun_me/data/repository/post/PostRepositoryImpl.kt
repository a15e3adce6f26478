/*
 * Implements PostRepository over TribunMeService. Calls that answer with data go through
 * TribunMeSafeRequest's apiRequest, and calls that only succeed or fail go through
 * apiRequestNoData. Creating and editing a post send the same PostRequestParam. Media is uploaded
 * separately beforehand, and the returned file name is what the post request carries.
 */
package mobile.android.tribun.tribun_me.data.repository.post

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.request.post.PostRequestParam
import mobile.android.tribun.tribun_me.data.response.post.upload.MediaUploadResult
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PostRepositoryImpl @Inject constructor(
    private val service: TribunMeService,
    private val contentResolver: ContentResolver
) : TribunMeSafeRequest(), PostRepository {

    @Throws(ApiException::class)
    override suspend fun post(postRequestParam: PostRequestParam): Boolean {
        return apiRequestNoData { service.post(postRequestParam) }
    }

    /**
     * Asks the server for a pre-signed upload URL for the file's name, then PUTs the file's bytes,
     * read through the ContentResolver, to that URL. The server's file name is returned so the post
     * can refer to the uploaded media.
     */
    @Throws(FileNotFoundException::class, ApiException::class)
    override suspend fun uploadMedia(file: MediaFile): MediaUploadResult {
        val uploadUrl = apiRequest { service.getUploadUrl(fileName = file.getNameWithFormat()) }
        // The whole file is read into memory as one byte array. A null stream from the resolver
        // becomes a FileNotFoundException carrying the URI string. This happens after the upload
        // URL has already been requested.
        val bytes = contentResolver.openInputStream(Uri.parse(file.uri))?.use { it.readBytes() }
            ?: throw FileNotFoundException(file.uri)
        // This call is not wrapped in apiRequest, so its outcome is reported through
        // response.isSuccessful instead of as an ApiException. A null url is sent as an empty
        // string.
        val response = service.uploadMedia(
            uploadUrl.url.orEmpty(),
            bytes.toRequestBody(file.mimeType.toMediaTypeOrNull())
        )
        // fileName falls back to "" when the server sent none, so a result can report success and
        // still carry an empty name.
        return MediaUploadResult(
            isSuccessful = response.isSuccessful,
            fileName = uploadUrl.fileName.orEmpty()
        )
    }

    @Throws(ApiException::class)
    override suspend fun editPost(postRequestParam: PostRequestParam, postXid: String): Boolean {
        return apiRequestNoData { service.editPost(postXid, postRequestParam) }
    }

    /**
     * The service takes the keyword first and then skip and limit, the reverse of this method's
     * parameter order.
     */
    @Throws(ApiException::class)
    override suspend fun getUsers(skip: Int, limit: Int, filterKeyword: String): UserResponse {
        return apiRequest { service.getUsers(filterKeyword, skip, limit) }
    }
}
