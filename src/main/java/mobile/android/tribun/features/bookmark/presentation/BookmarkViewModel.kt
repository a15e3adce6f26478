/*
 * Keeps bookmarked news and videos as JSON lists in UserPreference and exposes them to the UI
 * through state flows and one-shot effects. News bookmarks are changed by read-modify-write cycles
 * that run under newsMutex, so toggleNews and deleteBookmarkNews do not overwrite each other,
 * while a collector started in init derives bookmarkedNewsIds from the stored news JSON. Video
 * bookmarks are read with firstOrNull, changed and saved, and their results go into
 * stateBookmarkVideo rather than the effect flow. toggleNews checks login before changing
 * anything, and clearMessage resets message and error on both states once the UI has shown them.
 */
package mobile.android.tribun.features.bookmark.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mobile.android.tribun.R
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.state.BookmarkNewsState
import mobile.android.tribun.features.bookmark.presentation.state.BookmarkVideoState
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem

/**
 * Built by Hilt; the application context is used only to resolve string resources for messages.
 */
@HiltViewModel
class BookmarkViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userPreference: UserPreference,
    private val gson: Gson,
    private val isLoggedIn: GetLoggedInUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _stateBookmarkNews = MutableStateFlow(BookmarkNewsState())
    val stateBookmarkNews: StateFlow<BookmarkNewsState> = _stateBookmarkNews

    private val _stateBookmarkVideo = MutableStateFlow(BookmarkVideoState())
    val stateBookmarkVideo: StateFlow<BookmarkVideoState> = _stateBookmarkVideo

    /**
     * Reads the "sectionTo" entry of the saved state, and is null when that key is absent.
     */
    val sectionTo: StateFlow<String?> =
        savedStateHandle.getStateFlow("sectionTo", null)


    /**
     * Ids of all stored news bookmarks, written only by the init collector; duplicate ids in the
     * JSON collapse into one entry.
     */
    private val _bookmarkedNewsIds = MutableStateFlow<Set<Int>>(emptySet())
    val bookmarkedNewsIds: StateFlow<Set<Int>> = _bookmarkedNewsIds

    /**
     * One buffer slot lets tryEmit hand over an effect while a collector is still busy with the
     * previous one. With no collector the effect is dropped, because there is no replay.
     */
    private val _effect = MutableSharedFlow<BookmarkEffect>(extraBufferCapacity = 1)
    val effect: SharedFlow<BookmarkEffect> = _effect

    /**
     * The TypeToken keeps the generic List<NewsItem> type that Gson needs to build NewsItem
     * elements. It is created once and reused by every news parse.
     */
    private val newsListType: Type = object : TypeToken<List<NewsItem>>() {}.type

    /**
     * Without this lock, two concurrent toggles could read the same list, and the later save would
     * drop the earlier change.
     */
    private val newsMutex = Mutex()

    init {
        // Keeps the ids of bookmarked news in sync with the stored bookmarks.
        viewModelScope.launch(Dispatchers.IO) {
            userPreference.flowBookmarkNews
                .map { json ->
                    if (json.isNullOrBlank()) emptySet<Int>()
                    else {
                        // Malformed JSON gives an empty set instead of ending the collector, so
                        // later valid writes still update the ids.
                        runCatching {
                            gson.fromJson<MutableList<NewsItem>>(json, newsListType)
                        }.getOrDefault(emptyList())
                            .asSequence()
                            .map { it.id }
                            .toSet()
                    }
                }.collect { ids ->
                    _bookmarkedNewsIds.value = ids
                }
        }
    }

    fun toggleNews(news: NewsItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stops before touching storage, so a logged-out user never changes the stored list.
            if(!isLoggedIn()){
                _effect.tryEmit(BookmarkEffect.LoginRequired)
                return@launch
            }

            try {
                newsMutex.withLock {
                val list = readNews()
                // For example, with stored ids [3, 7], toggling id 7 leaves [3] and the removed
                // message. Toggling id 9 gives [3, 7, 9] and the saved message.
                val message = if (list.any { it.id == news.id }) {
                    list.removeAll { it.id == news.id }
                    context.getString(R.string.bookmark_removed)
                } else {
                    list.add(news)
                    context.getString(R.string.bookmark_saved)
                }
                // The save happens inside the lock, so the next toggle or delete reads this list.
                userPreference.saveBookmarkNews(gson.toJson(list))

                _effect.tryEmit(BookmarkEffect.Message(message, false))
                }

            } catch (e: Exception) {
                // Reached on storage or serialization failures; parse failures are already
                // absorbed by readNews.
                _effect.tryEmit(
                    BookmarkEffect.Message("Something went wrong", true)
                )
            }
        }
    }

    fun saveBookmarkVideo(video: ItemVideo) {
        viewModelScope.launch {
            try {
                _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)
                // Unlike the news parsers, this parse has no runCatching, so bad JSON falls into
                // the catch, which also empties the list.
                val json = userPreference.flowBookmarkVideo.firstOrNull()
                val type = object : TypeToken<List<ItemVideo>>() {}.type
                val list: MutableList<ItemVideo> =
                    if (!json.isNullOrBlank()) gson.fromJson(json, type) else mutableListOf()

                val message: String
                // An id that is already stored is not added again, and nothing is written in that
                // case.
                if (list.any { it.id == video.id }) {
                    message = "You already saved this video"
                } else {
                    list.add(video)
                    userPreference.saveBookmarkVideo(gson.toJson(list))
                    message = "Berhasil menyimpan bookmark"
                }

                _stateBookmarkVideo.value =
                    _stateBookmarkVideo.value.copy(isLoading = false, isError = false, message = message)
            } catch (e: Exception) {
            _stateBookmarkVideo.value =
                _stateBookmarkVideo.value.copy(
                    list = emptyList(),
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

    fun loadBookmarkNews() {
        viewModelScope.launch {
            // Loading is shown until the first emission of the stored JSON arrives.
            _stateBookmarkNews.update { it.copy(isLoading = true) }
            try {
                // collect does not return while the flow stays active, so this coroutine keeps
                // replacing the list on every stored change until viewModelScope is cancelled.
                userPreference.flowBookmarkNews.collect { json ->
                    val list = if (!json.isNullOrBlank()) {
                        runCatching {
                            gson.fromJson<MutableList<NewsItem>>(json, newsListType)
                        }.getOrDefault(emptyList())
                    } else emptyList()
                    // Each emission also clears any earlier message or error.
                    _stateBookmarkNews.update {
                        it.copy(list = list, isLoading = false, message = null, isError = false)
                    }
                }

            } catch (e: Exception) {
                _stateBookmarkNews.update {
                    it.copy(
                        list = emptyList(),
                        isLoading = false,
                        isError = true,
                        message = "Something went wrong"
                    )
                }
            }
        }
    }

    fun deleteBookmarkNews(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try { newsMutex.withLock {
                val json = userPreference.flowBookmarkNews.firstOrNull()
                val type = object : TypeToken<List<NewsItem>>() {}.type
                val list: MutableList<NewsItem> =
                    if (!json.isNullOrBlank())
                        // getOrDefault falls back to a read-only emptyList(), so toMutableList is
                        // needed before removeAll.
                        runCatching { gson.fromJson<MutableList<NewsItem>>(json, type) }
                            .getOrDefault(emptyList())
                            .toMutableList()
                    else
                        mutableListOf()

                // removeAll returns false when no entry has the id, so nothing is written and an
                // error message is emitted instead. Every matching entry is removed.
                if (!list.removeAll { it.id == id }) {
                    _effect.tryEmit(
                        BookmarkEffect.Message("You already delete this news", true)
                    )
                    // Leaving the coroutine from inside withLock still releases the mutex, because
                    // withLock unlocks in a finally block.
                    return@launch
                }

                userPreference.saveBookmarkNews(gson.toJson(list))
                _effect.tryEmit(
                    BookmarkEffect.Message(context.getString(R.string.bookmark_removed), false)
                )

            } } catch (e: Exception) {
                _effect.tryEmit(
                    BookmarkEffect.Message("Something went wrong", true)
                )
            }
        }
    }

    fun deleteBookmarkVideo(id: Int) {
        // Set on the calling thread before the coroutine starts, so loading shows at once.
        _stateBookmarkVideo.value = _stateBookmarkVideo.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var message: String
                var newList: List<ItemVideo> = mutableListOf()
                val json = userPreference.flowBookmarkVideo.firstOrNull()
                val type = object : TypeToken<List<ItemVideo>>() {}.type
                val list: MutableList<ItemVideo> =
                    if (!json.isNullOrBlank()) gson.fromJson(json, type) else mutableListOf()

                val video = list.firstOrNull { it.id == id }
                if (video == null) {
                    message = "You already delete this video"
                    newList = list
                } else {
                    // Removes every entry with the id; for example, ids [4, 5, 4] with id 4 give
                    // [5].
                    newList = list.filter { it.id != id }
                    userPreference.saveBookmarkVideo(gson.toJson(newList))
                    message = "Berhasil menghapus bookmark"
                }

                // The success state is published on the main dispatcher after the IO work is done.
                withContext(Dispatchers.Main) {
                    _stateBookmarkVideo.value =
                        _stateBookmarkVideo.value.copy(
                            list = newList,
                            isLoading = false,
                            isError = false,
                            message = message
                        )
                }
            } catch (e: Exception) {
            _stateBookmarkVideo.value =
                _stateBookmarkVideo.value.copy(
                    list = emptyList(),
                    isLoading = false,
                    isError = true,
                    message = "Something went wrong"
                )
            }
        }
    }

    /**
     * A null video has a null id, which is compared against every stored id.
     */
    fun isBookmarkedVideo(video: ItemVideo?): Boolean {
        var isBookmarked = false
        // The lookup blocks until the stored list is read, so the returned value is its answer.
        runBlocking {
            val json = userPreference.flowBookmarkVideo.firstOrNull()
            val type = object : TypeToken<List<ItemVideo>>() {}.type
            val savedList: List<ItemVideo> = if (!json.isNullOrBlank()) {
                // A parse failure is not caught here and reaches the caller.
                gson.fromJson(json, type)
            } else {
                emptyList()
            }
            isBookmarked = savedList.any { it.id == video?.id }
        }
        return isBookmarked
    }

    /**
     * Returns a mutable list that is empty for blank or malformed JSON, so callers can add or
     * remove items directly.
     */
    private suspend fun readNews(): MutableList<NewsItem> {
        val json = userPreference.flowBookmarkNews.firstOrNull()
        return if (!json.isNullOrBlank()) {
            runCatching {
                gson.fromJson<MutableList<NewsItem>>(json, newsListType)
            }.getOrDefault(emptyList()).toMutableList()
        } else mutableListOf()
    }

    /**
     * Suspends while the use case decides, and is used by toggleNews as its gate.
     */
    suspend fun isLoggedIn():Boolean = isLoggedIn.invoke()

    /**
     * Clearing both states stops a later collector of either state from seeing an old message
     * again.
     */
    fun clearMessage() {
        _stateBookmarkNews.update { it.copy(message = null, isError = false) }
        _stateBookmarkVideo.update { it.copy(message = null, isError = false) }
    }
}
