/*
 * Declares suspend calls to check, read and save bookmarked items, keeping videos and shorts as
 * two separate lists of VideoDetailData, plus a login check.
 */
package mobile.android.tribun.core.repositories.bookmark

import mobile.android.tribun.core.domain.model.VideoDetailData

interface BookmarkRepository {
    suspend fun isBookmarkedVideo(xid: String): Boolean
    suspend fun getBookmarkedVideos(): List<VideoDetailData>
    suspend fun saveBookmarkedVideos(list: List<VideoDetailData>)

    suspend fun isBookmarkedShorts(xid: String): Boolean
    suspend fun getBookmarkedShorts(): List<VideoDetailData>
    suspend fun saveBookmarkedShorts(list: List<VideoDetailData>)

    suspend fun isLoggedIn(): Boolean
}
