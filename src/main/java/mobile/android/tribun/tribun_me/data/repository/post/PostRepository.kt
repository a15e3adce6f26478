/*
 * Declares the suspend operations for writing posts: creating or editing one from a
 * PostRequestParam, uploading a MediaFile, and searching users by keyword page by page.
 */
package mobile.android.tribun.tribun_me.data.repository.post

import java.io.FileNotFoundException
import mobile.android.tribun.tribun_me.data.request.post.PostRequestParam
import mobile.android.tribun.tribun_me.data.response.post.upload.MediaUploadResult
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile

interface PostRepository {

    @Throws(ApiException::class)
    suspend fun post(postRequestParam: PostRequestParam): Boolean

    @Throws(FileNotFoundException::class, ApiException::class)
    suspend fun uploadMedia(file: MediaFile): MediaUploadResult

    @Throws(ApiException::class)
    suspend fun editPost(
        postRequestParam: PostRequestParam,
        postXid: String
    ): Boolean

    @Throws(ApiException::class)
    suspend fun getUsers(
        skip: Int,
        limit: Int,
        filterKeyword: String
    ): UserResponse
}
