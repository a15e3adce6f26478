/*
 * Holds the screen state for bookmarked short videos in a StateFlow and runs the repository calls
 * behind it. Save, load and delete each set isLoading at once, then do the repository work on an
 * IO coroutine and publish the result with copy(), so unrelated fields keep their values. Save and
 * delete share one mutex, so their read-modify-write of the whole bookmark list never overlaps. A
 * failure sets isError and a generic message, and the UI clears it through clearMessage.
 */
package mobile.android.tribun.core.viewmodels.bookmark

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository

@HiltViewModel
class BookmarkShortsViewModel @Inject constructor(private val bookmarkRepository: BookmarkRepository) :
    ViewModel() {

    private val _stateBookmarkShorts = MutableStateFlow(BookmarkShortsState());
    /**
     * Guards the read, change and write of the full bookmark list. Without it, two saves could
     * read the same list, and the later write would drop the other's addition.
     */
    private val saveMutex = Mutex()
    val stateBookmarkShorts: StateFlow<BookmarkShortsState> = _stateBookmarkShorts

    /**
     * Resets only the error flag and the message. The list and isLoading stay as they are.
     */
    fun clearMessage(){
        _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
            isError = false,
            message = null
        )
    }

    suspend fun isLoggedIn(): Boolean {
        return bookmarkRepository.isLoggedIn()
    }

    /**
     * Switches to IO itself. saveBookmarkShorts calls it inside the mutex, so the duplicate check
     * and the write that follows act on the same list.
     */
    suspend fun isBookmarkedShorts(xid: String): Boolean {
        return withContext(Dispatchers.IO) {
            bookmarkRepository.isBookmarkedShorts(xid)
        }
    }

    fun saveBookmarkShorts(shorts: VideoDetailData) {

        _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
            isLoading = true,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Bookmarks are matched by xid. If the xid is already saved, the list is not
                // written, and only the message changes.
                val message = saveMutex.withLock { if (isBookmarkedShorts(shorts.xid)) {
                    "You already saved this video"
                } else {
                    // Reads the whole stored list, adds the new item at the end and writes the
                    // full list back. For example, a list of 3 becomes 4, with the new short last.
                    val currentBookmarks =
                        bookmarkRepository.getBookmarkedShorts().toMutableList()

                    currentBookmarks.add(shorts);

                    bookmarkRepository.saveBookmarkedShorts(currentBookmarks)

                    "Berhasil menyimpan bookmark"
                } }
                // Publishes on Main. The list in the state is not updated here, so the UI needs
                // loadBookmarkedShorts to see the added item.
                withContext(Dispatchers.Main) {
                    _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                        isLoading = false,
                        isError = false,
                        message = message

                    )
                }
            } catch (e: Exception) {
                Log.e("BookmarkVideoViewModel", "Error saving video: $e")
                _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                    isLoading = false,
                    message = "Something went wrong",
                    isError = true
                )
            }
        }
    }

    /**
     * Loading takes no mutex. It replaces the list and leaves any pending message untouched.
     */
    fun loadBookmarkedShorts() {

        _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
            isLoading = true,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentBookmarks = bookmarkRepository.getBookmarkedShorts()
                withContext(Dispatchers.Main) {
                    _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                        isLoading = false,
                        isError = false,
                        list = currentBookmarks
                    )
                }
            } catch (e: Exception) {
                Log.e("BookmarkShortsViewModel", "Error loading videos: $e")
                _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

    fun deleteBookmarkShorts(
        xid: String
    ) {

        _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
            isLoading = true,
        )
        viewModelScope.launch(Dispatchers.IO) {
            try { saveMutex.withLock {

                val currentBookmarks =
                    bookmarkRepository.getBookmarkedShorts().toMutableList()
                // removeAll drops every entry with this xid, including duplicates. It returns
                // false when none matched, and in that case nothing is written back.
                val isDeleted = currentBookmarks.removeAll { it.xid == xid }
                val message = if (!isDeleted) {
                    "You already deleted this video"
                } else {

                    bookmarkRepository.saveBookmarkedShorts(currentBookmarks)

                    "Berhasil menghapus bookmark"
                }

                // Runs while the mutex is still held. It publishes the local copy after removal,
                // so the UI shows the shorter list without reloading.
                withContext(Dispatchers.Main) {
                    _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                        isLoading = false,
                        isError = false,
                        list = currentBookmarks,
                        message = message
                    )
                }
            } } catch (e: Exception) {
                _stateBookmarkShorts.value = _stateBookmarkShorts.value.copy(
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

}
