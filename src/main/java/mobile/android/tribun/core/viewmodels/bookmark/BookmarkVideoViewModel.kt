/*
 * Keeps one bookmark-video state flow that the UI observes, and changes it through three
 * operations: saving a video, loading the stored list and deleting by xid. Each operation first
 * sets isLoading, then runs repository work in viewModelScope and replaces the state with a copy
 * that holds the outcome, a message and, for load and delete, the new list. Save and delete each
 * read the whole stored list, change it in memory and write it back while holding one shared
 * mutex, so those two read-modify-write steps do not interleave. Exceptions are caught, logged and
 * turned into isError with a generic message.
 */
package mobile.android.tribun.core.viewmodels.bookmark

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository

class BookmarkVideoViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository
) : ViewModel() {

    /**
     * The mutable flow stays private, and every update copies the current value, so fields not
     * named in an update, such as list during a save, keep their last value.
     */
    private val _stateBookmarkVideo = MutableStateFlow(BookmarkVideoState())
    val stateBookmarkVideo: StateFlow<BookmarkVideoState> = _stateBookmarkVideo

    /**
     * Guards the read-change-write of the stored list in save and delete; load reads without
     * taking it.
     */
    private val bookmarkMutex = Mutex()

    /**
     * Resets only isError and message, so a shown message can be marked as consumed; isLoading and
     * list stay as they are.
     */
    fun clearMessage() {
        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
            isError = false,
            message = null
        )
    }

    suspend fun isLoggedIn(): Boolean {
        return bookmarkRepository.isLoggedIn()
    }

    suspend fun isBookmarkedVideo(xid: String): Boolean {
        // Runs the repository lookup on the IO dispatcher, so the caller's context, such as the
        // main thread, is not blocked.
        return withContext(Dispatchers.IO) {
            bookmarkRepository.isBookmarkedVideo(xid)
        }
    }

    fun saveBookmarkVideo(video: VideoDetailData) {
        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
            isLoading = true
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A video whose xid is already stored is not appended again; this case is reported
                // as a message with isError false.
                if (bookmarkRepository.isBookmarkedVideo(video.xid)) {
                    _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                        isLoading = false,
                        isError = false,
                        message = "You already saved this video"
                    )
                } else {
                    bookmarkMutex.withLock {
                    // The video is appended to the end of a copy of the stored list and the whole
                    // list is saved, so stored [A, B] becomes [A, B, C].
                    val existing = bookmarkRepository.getBookmarkedVideos()
                    val updated = existing.toMutableList()

                    updated.add(video)
                    bookmarkRepository.saveBookmarkedVideos(updated)
                    }
                    // The list in state is not refreshed here; it changes only when
                    // loadBookmarkedVideos runs again.
                    _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                        isLoading = false,
                        isError = false,
                        message = "Berhasil menyimpan bookmark"
                    )
                }
            }
            catch (e: Exception) {
                Log.e("BookmarkVideoViewModel", "Error saving video: $e")
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

    fun loadBookmarkedVideos() {
        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
            isLoading = true
        )
        // This runs on the scope's default dispatcher, while save and delete use IO.
        viewModelScope.launch {
            try {
                val bookmarkList = bookmarkRepository.getBookmarkedVideos()
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = false,
                    list = bookmarkList
                )
            } catch (e: Exception) {
                Log.e("BookmarkVideoViewModel", "Error loading videos: $e")
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

    fun deleteBookmarkVideo(xid: String, function: (() -> Unit)? = null) {
        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The lock block returns both lists, so the message and the new state are built
                // after the lock is released.
                val (existing, updated) = bookmarkMutex.withLock {
                val existing = bookmarkRepository.getBookmarkedVideos()
                val updated = existing.toMutableList()

                // Removes every entry with that xid, so duplicates all go; if none matches, the
                // saved list is the same as before.
                updated.removeAll { bookmark -> bookmark.xid == xid }
                bookmarkRepository.saveBookmarkedVideos(updated)
                existing to updated
                }

                // Checks the list from before removal: with existing [A, B], xid B gives true and
                // the success message, while xid C gives false.
                val isDeleted = existing.any { bookmark -> bookmark.xid == xid }
                val message = if (isDeleted) "Berhasil menghapus bookmark"
                else "You already deleted this video"

                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = false,
                    list = updated,
                    message = message
                )
            } catch (e: Exception) {
                Log.e("BookmarkVideoViewModel", "Error deleting video: $e")
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
            // The callback runs after both success and failure, on an IO thread rather than the
            // main thread.
            function?.invoke()
        }
    }
}
