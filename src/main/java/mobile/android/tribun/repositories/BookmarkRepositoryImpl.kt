/*
 * Stores bookmarked videos and shorts as two separate JSON strings in UserPreference. Gson turns
 * them into VideoDetailData lists when read and back into JSON when saved. Each membership check
 * decodes the whole stored list. Each save overwrites the stored string, so to change one bookmark
 * a caller must read, edit and save the full list.
 */
package mobile.android.tribun.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.services.SafeApiRequest

class BookmarkRepositoryImpl @Inject constructor(private val userPreference: UserPreference,
                                                 private val gson: Gson) : BookmarkRepository, SafeApiRequest() {
    override suspend fun isLoggedIn(): Boolean {
        // Reads only the current value; an empty flow or an empty session both count as logged out.
        val session = userPreference.flowSessionUser.firstOrNull()

        return !session.isNullOrEmpty()
    }

    override suspend fun isBookmarkedVideo(xid: String): Boolean {
        val bookmarks = getBookmarkedVideos()

        // Matches on xid alone, so a list holding duplicates of the same xid still returns true.
        val match = bookmarks.firstOrNull {
            it.xid == xid
        }

        return match != null
    }

    override suspend fun isBookmarkedShorts(xid: String): Boolean {
        val bookmarks = getBookmarkedShorts()

        val match = bookmarks.firstOrNull {
            it.xid == xid
        }

        return match != null
    }

    override suspend fun getBookmarkedVideos(): List<VideoDetailData> {
        val bookmarkedVideosJson = userPreference.flowBookmarkVideo.firstOrNull()

        bookmarkedVideosJson?.let {
            // The anonymous TypeToken subclass keeps the generic List<VideoDetailData> type, which
            // type erasure would otherwise lose.
            val type = object : TypeToken<List<VideoDetailData>>() {}.type

            // Gson returns null for an empty JSON string, so the fallback turns that case into an
            // empty list.
            return gson.fromJson(it, type) ?: emptyList()
        }

        return emptyList()
    }

    override suspend fun getBookmarkedShorts(): List<VideoDetailData> {
        val bookmarkedShortsJson = userPreference.flowBookmarkShorts.firstOrNull()

        bookmarkedShortsJson?.let {
            val type = object : TypeToken<List<VideoDetailData>>() {}.type

            return gson.fromJson(it, type) ?: emptyList()
        }

        return emptyList()
    }

    override suspend fun saveBookmarkedVideos(bookmarks: List<VideoDetailData>) {
        // Serializes the entire list, so an empty list saves "[]", which later decodes back to an
        // empty list.
        val bookmarksJson = gson.toJson(bookmarks)

        userPreference.saveBookmarkVideo(bookmarksJson)
    }

    override suspend fun saveBookmarkedShorts(bookmarks: List<VideoDetailData>) {
        val bookmarksJson = gson.toJson(bookmarks)

        userPreference.saveBookmarkShorts(bookmarksJson)
    }
}
