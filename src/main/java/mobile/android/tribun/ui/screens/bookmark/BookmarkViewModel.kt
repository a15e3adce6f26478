/*
 * Keeps the user's bookmarked news and videos as JSON arrays stored through UserPreference, and
 * publishes them to the UI as two StateFlows of list, loading, error and message. Each save or
 * delete reads the stored JSON once, decodes it with Gson into a mutable list, changes it by item
 * id, writes the re-encoded list back, and then reports a message through the matching state. The
 * two load methods instead keep collecting the stored flows, so the published lists follow every
 * later write the preference flow emits. The isBookmarked checks block the caller until storage
 * has been read once, and a mutex serialises only the news save.
 */
package mobile.android.tribun.ui.screens.bookmark

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.ui.screens.bookmark.state.BookmarkNewsState
import mobile.android.tribun.ui.screens.bookmark.state.BookmarkVideoState

/**
 * Both state flows start from default state objects and are only replaced through copy, so any
 * field not named in a copy keeps its previous value across calls.
 */
class BookmarkViewModel @Inject constructor(
    private val userPreference: UserPreference,
    private val gson: Gson,
    private val savedStateHandle: SavedStateHandle,

    ) : ViewModel() {

    private val _stateBookmarkNews = MutableStateFlow(BookmarkNewsState())
    /**
     * Exposed through a getter typed as StateFlow, so callers can read and collect the state but
     * only this class can assign a new value.
     */
    val stateBookmarkNews: StateFlow<BookmarkNewsState> get() = _stateBookmarkNews

    private val _stateBookmarkVideo = MutableStateFlow(BookmarkVideoState())
    val stateBookmarkVideo: StateFlow<BookmarkVideoState> get() = _stateBookmarkVideo

    /**
     * Held for the whole read-modify-write in saveBookmarkNews, so two saves launched on IO
     * threads cannot both decode the same old list, where the later write would drop the earlier
     * item.
     */
    private val bookmarkNewsMutex = Mutex()


    /**
     * Resets only the error flag and message on both states; list and isLoading stay as they are,
     * so a later read of state no longer carries the last message.
     */
    fun clearMessage() {
        _stateBookmarkNews.value =
            _stateBookmarkNews.value.copy(isError = false, message = null)
        _stateBookmarkVideo.value =
            _stateBookmarkVideo.value.copy(isError = false, message = null)
    }

    fun saveBookmarkNews(news: NewsItem?) {
        Log.d("DetailNewsViewModel", "news $news")
        try {
            // Set on the calling thread before the coroutine starts, so observers see loading at
            // once even while the save waits for the mutex.
            _stateBookmarkNews.value = _stateBookmarkNews.value.copy(isLoading = true)

            viewModelScope.launch(Dispatchers.IO) { bookmarkNewsMutex.withLock {

                // firstOrNull takes a single snapshot of the stored JSON instead of subscribing;
                // it is null when nothing is stored or the flow ends without a value.
                val currentData = userPreference.flowBookmarkNews.firstOrNull()

                Log.d("DetailNewsViewModel", "news $currentData")

                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // builds NewsItem objects rather than untyped maps.
                val dataNews = object : TypeToken<List<NewsItem>>() {}.type
                // No stored value yields an empty mutable list, so the first bookmark starts a new
                // array.
                val listNews: MutableList<NewsItem> =
                    currentData?.let { gson.fromJson(it, dataNews) } ?: mutableListOf()

                // Duplicates are judged by id only: with stored ids 3 and 7, saving an item with
                // id 7 finds a match and nothing is written.
                val checkData = listNews.firstOrNull { it.id == news?.id }

                Log.d("DetailNewsViewModel", "checkData $checkData")

                val newList: MutableList<NewsItem>
                val message: String

                if (checkData != null) {
                    message = "You already saved this news"
                } else {
                    news?.let { listNews.add(it) }
                    newList = listNews
                    userPreference.saveBookmarkNews(gson.toJson(newList))
                    message = "Berhasil menyimpan bookmark"
                }

                // The list field is not touched here; if the preference flow emits the new value,
                // a running loadBookmarkNews collector refreshes the list.
                _stateBookmarkNews.value = _stateBookmarkNews.value.copy(
                    isLoading = false,
                    isError = false,
                    message = message
                )
                }
            }
        } catch (e: Exception) {
            // This branch clears the published list and sets isError with a generic message.
            _stateBookmarkNews.value =
                _stateBookmarkNews.value.copy(
                    list = listOf(),
                    isLoading = false,
                    message = "Something went wrong",
                    isError = true
                )
        }
    }

    /**
     * Follows the same read, check, append and write steps as saveBookmarkNews, but on the scope's
     * default dispatcher, and with the loading flag set inside the coroutine.
     */
    fun saveBookmarkVideo(video: ItemVideo) {
        try {
            viewModelScope.launch {
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)

                val currentData = userPreference.flowBookmarkVideo.firstOrNull()

                Log.d("DetailNewsViewModel", "video $currentData")

                val dataVideo = object : TypeToken<List<ItemVideo>>() {}.type
                val listNews: MutableList<ItemVideo> =
                    currentData?.let { gson.fromJson(it, dataVideo) } ?: mutableListOf()

                // Same id rule as news: stored ids 2 and 5 plus a video with id 5 gives the
                // duplicate message and no write.
                val checkData = listNews.firstOrNull { it.id == video.id }

                Log.d("DetailNewsViewModel", "checkData $checkData")

                val newList: MutableList<ItemVideo>
                val message: String

                if (checkData != null) {
                    message = "You already saved this video"
                } else {
                    // The new video is appended at the end, so stored order is save order.
                    listNews.add(video)
                    newList = listNews
                    userPreference.saveBookmarkVideo(gson.toJson(newList))
                    message = "Berhasil menyimpan bookmark"
                }

                // Only the message and flags change here; the list is updated by loadBookmarkVideo
                // or deleteBookmarkVideo.
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    isLoading = false,
                    isError = false,
                    message = message
                )
            }
        } catch (e: Exception) {
            _stateBookmarkVideo.value =
                _stateBookmarkVideo.value.copy(
                    list = listOf(),
                    isLoading = false,
                    message = "Something went wrong",
                    isError = true
                )
        }
    }

    /**
     * collect suspends for as long as the stored flow stays open, so this coroutine lives until
     * viewModelScope is cancelled and each emitted value replaces the list; every call starts
     * another collector.
     */
    fun loadBookmarkNews() {
        viewModelScope.launch {
            _stateBookmarkNews.value = _stateBookmarkNews.value.copy(isLoading = true)
            try {
                userPreference.flowBookmarkNews.collect {
                    Log.d("DetailNewsViewModel", "news $it")
                    // A missing value is treated as an empty bookmark list, not as an error.
                    if (it != null) {
                        val dataNews = object : TypeToken<List<NewsItem>>() {}.type
                        // JSON that Gson cannot parse throws here, which ends the collection and
                        // lands in the catch below.
                        val listNews: List<NewsItem> = gson.fromJson(it, dataNews)
                        _stateBookmarkNews.value = _stateBookmarkNews.value.copy(
                            list = listNews,
                            isError = false,
                            message = null,
                            isLoading = false
                        )

                    } else {
                        _stateBookmarkNews.value = _stateBookmarkNews.value.copy(
                            list = listOf(),
                            isError = false,
                            message = null,
                            isLoading = false
                        )
                    }
                }

            } catch (
                e: Exception
            ) {
                // After this the collector has stopped, so later storage changes are no longer
                // reflected until loadBookmarkNews is called again.
                _stateBookmarkNews.value = _stateBookmarkNews.value.copy(
                    list = listOf(),
                    isLoading = false,
                    isError = true,
                    message = "something error",
                )
                Log.d("DetailNewsViewModel", "error $e")
            }
        }
    }


    /**
     * Mirrors loadBookmarkNews for videos: a null value gives an empty list and a parse failure
     * stops collection.
     */
    fun loadBookmarkVideo() {
        viewModelScope.launch {
            _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)
            try {
                userPreference.flowBookmarkVideo.collect {
                    Log.d("DetailNewsViewModel", "video $it")
                    if (it != null) {
                        val dataVideo = object : TypeToken<List<ItemVideo>>() {}.type
                        val listVideo: List<ItemVideo> = gson.fromJson(it, dataVideo)
                        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                            list = listVideo,
                            isError = false,
                            message = null,
                            isLoading = false
                        )

                    } else {
                        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                            list = listOf(),
                            isError = false,
                            message = null,
                            isLoading = false
                        )
                    }

                }

            } catch (
                e: Exception
            ) {
                // As in the news load, a failure here sets isError and clears the loading flag.
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                    list = listOf(),
                    isError = true,
                    message = "something went wrong",
                    isLoading = false
                )
                Log.d("DetailNewsViewModel", "error $e")
            }
        }
    }


    /**
     * Removes every stored news item with the given id; with stored ids 3, 7 and 9, deleting 7
     * writes back 3 and 9. When no item matches, nothing is written and the not-found message is
     * reported.
     */
    fun deleteBookmarkNews(id: Int) {
        Log.d("BookmarkViewModel", "news $id")
        try {
            _stateBookmarkNews.value = _stateBookmarkNews.value.copy(isLoading = true)

            viewModelScope.launch(Dispatchers.IO) {

                val currentData = userPreference.flowBookmarkNews.firstOrNull()

                Log.d("BookmarkViewModel", "news $currentData")

                val dataNews = object : TypeToken<List<NewsItem>>() {}.type
                // Typed as a read-only list because the removal is done by filter, which builds a
                // new list.
                val listNews: List<NewsItem> =
                    currentData?.let { gson.fromJson(it, dataNews) } ?: mutableListOf()

                val checkData = listNews.firstOrNull { it.id == id }

                Log.d("BookmarkViewModel", "checkData $checkData")

                val newList: MutableList<NewsItem> = mutableListOf()
                val message: String

                if (checkData == null) {
                    message = "You already delete this news"

                } else {
                    // filter drops all entries with this id, so any duplicates stored under the
                    // same id go together.
                    val filterList = listNews.filter { it.id != id }
                    newList.addAll(filterList)
                    userPreference.saveBookmarkNews(gson.toJson(newList))
                    message = "Berhasil menghapus bookmark"
                }

                Log.d("BookmarkViewModel", "message $message")

                // Switches back to the main thread before publishing the message; the list itself
                // is left for the load collector to refresh.
                withContext(Dispatchers.Main){
                    _stateBookmarkNews.value = _stateBookmarkNews.value.copy(
                        isLoading = false,
                        isError = false,
                        message = message
                    )
                }

            }


        } catch (e: Exception) {
            _stateBookmarkNews.value =
                _stateBookmarkNews.value.copy(
                    list = listOf(),
                    isLoading = false,
                    message = "Something went wrong",
                    isError = true
                )
        }
    }

    /**
     * Same removal as deleteBookmarkNews, but it also publishes the resulting list itself, so the
     * video state changes even without a running load collector.
     */
    fun deleteBookmarkVideo(id: Int) {
        Log.d("BookmarkViewModel", "videop $id")
        try {
            _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)

            viewModelScope.launch(Dispatchers.IO) {

                val currentData = userPreference.flowBookmarkVideo.firstOrNull()

                Log.d("BookmarkViewModel", "news $currentData")

                val dataVideo = object : TypeToken<List<ItemVideo>>() {}.type
                val listVideo: List<ItemVideo> =
                    currentData?.let { gson.fromJson(it, dataVideo) } ?: mutableListOf()

                val checkData = listVideo.firstOrNull { it.id == id }

                Log.d("BookmarkViewModel", "checkData $checkData")

                val newList: MutableList<ItemVideo> = mutableListOf()
                val message: String

                if (checkData == null) {
                    message = "You already delete this video"
                    // When the id is absent, the unchanged stored list is still copied into state,
                    // so the published list matches storage after the call.
                    newList.addAll(listVideo)

                } else {
                    val filterList = listVideo.filter { it.id != id }
                    newList.addAll(filterList)
                    userPreference.saveBookmarkVideo(gson.toJson(newList))
                    message = "Berhasil menghapus bookmark"
                }

                Log.d("BookmarkViewModel", "message $message")
                withContext(Dispatchers.Main){
                    // Example: stored ids 4 and 8, deleting 8 publishes a list holding only id 4
                    // together with the success message.
                    _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                        list = newList,
                        isLoading = false,
                        isError = false,
                        message = message
                    )
                }

            }


        } catch (e: Exception) {
            _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(
                list = listOf(),
                isLoading = false,
                message = "Something went wrong",
                isError = true
            )
        }
    }

    // The flag is set inside runBlocking, so the returned value
    // reflects what storage holds when the call is made.
    fun isBookmarkedNews(
        news: NewsItem?,
    ): Boolean {
        // Matching is by id only, so a different object carrying a stored id still counts as
        // bookmarked; an empty store gives false.
        var isBookmarked = false
        runBlocking {
            val currentData = userPreference.flowBookmarkNews.firstOrNull()
            val dataNews = object : TypeToken<List<NewsItem>>() {}.type
            val listNews: List<NewsItem> =
                currentData?.let { gson.fromJson(it, dataNews) } ?: emptyList()
            isBookmarked =
                listNews.any { it.id == news?.id }

        }
        return isBookmarked
    }

    /**
     * Same blocking single read as isBookmarkedNews; the caller's thread waits until the first
     * stored value or the end of the flow arrives.
     */
    fun isBookmarkedVideo(video: ItemVideo?): Boolean {
        var isBookmarked = false
        runBlocking {
            val currentData = userPreference.flowBookmarkVideo.firstOrNull()
            val dataVideo = object : TypeToken<List<ItemVideo>>() {}.type
            val listVideo : List<ItemVideo> =
                currentData?.let { gson.fromJson(it, dataVideo) } ?: mutableListOf()
            isBookmarked = listVideo.any { it.id == video?.id }
        }
        return isBookmarked
    }

    /**
     * A stored (non-empty) session counts as logged in. An empty session list, or a flow that
     * completes without emitting, gives false.
     */
    suspend fun isLoggedIn(): Boolean {
        return !userPreference.flowSessionUser.firstOrNull().isNullOrEmpty()
    }


}
