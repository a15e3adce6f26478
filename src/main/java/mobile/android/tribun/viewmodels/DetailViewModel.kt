/*
 * Backs an article detail screen. callDetail loads the article, saves it to history and updates
 * uiState, while callComment loads comments into comUiState and into a local list. addComment and
 * updateComment change that list in memory only, and deleteComment sends a delete request using
 * the signed-in user's stored token. The thumb, contentType and site fields must be set by the
 * caller before calling callDetail or addBookmark, since those methods read them. The edit and
 * reply actions share one FocusRequester.
 */
package mobile.android.tribun.viewmodels

import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import mobile.android.tribun.UIState
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.model.Article
import mobile.android.tribun.model.Komentar
import mobile.android.tribun.model.ReplyItem
import mobile.android.tribun.model.toBookmarkEntity
import mobile.android.tribun.model.toHistoryEntity
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.CommentRepository
import mobile.android.tribun.services.DorvanoException

import retrofit2.HttpException

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val repository : AppRepository,
    private val commentRepository: CommentRepository,
    val userPref: UserPreference
    ): BaseViewModel() {

    /**
     * Set only by a successful callDetail; addBookmark does nothing while it is still null.
     */
    var currentDetail: Article? = null
    var section: String? = null
    var contentType: String? = null
    var thumb:String? = null
    var site: String? = null
    var imageNews: String? = null

    //utk response detail
    var uiState: UIState by mutableStateOf(UIState.Loading)
        /**
         * Only this class can change uiState, whereas comUiState can be set from outside.
         */
        private set

    //utk response comment
    var comUiState: UIState by mutableStateOf(UIState.Loading)

    // Rekomendasi Berita
    enum class ExtraNewsCategory(val value: String) {
        BERITA_TERKAIT("Berita Terkait"),
        VIDEO_VIRAL("Video Viral"),
        VIDEO_LOCAL_EXPERIENCE("Video Local Experience")
    }

    /**
     * Matches the label exactly and is case-sensitive, returning null when nothing matches. For
     * example, "Video Viral" gives VIDEO_VIRAL but "video viral" gives null.
     */
    fun getNewsCategory(value: String) = ExtraNewsCategory.values().associateBy(ExtraNewsCategory::value)[value]

    val query = mutableStateOf("")
    val selectedCategory = mutableStateOf(ExtraNewsCategory.BERITA_TERKAIT)

    fun onQueryChanged(query: String) {
        this.query.value = query
    }

    /**
     * An unknown label leaves both selectedCategory and query unchanged. A matching label also
     * copies the label text into query.
     */
    fun onSelectedCategoryChanged(category: String) {
        getNewsCategory(category)?.let {
            selectedCategory.value = it
            onQueryChanged(category)
        }
    }

    fun newSearchCategory() {

    }

    /**
     * Holds the newest comment at index 0 through addComment. Each successful callComment with a
     * non-null list replaces the whole list.
     */
    var lsComment: MutableList<Komentar> = mutableListOf()

    //comment state
    var commentState = mutableStateOf<Komentar?>(null)

    //buat comment state n edit state
    var tmpComment: Komentar? = null

    //reply
    var replyState = mutableStateOf<ReplyItem?>(null)

    //buat tool kirim/edit
    val focusRequester = FocusRequester()

    fun savehistory(
        article: Article,
        section: String?,
        contentType: String?,
        thumb: String?,
        site: String?
    ) {
        // Runs in its own coroutine, so callers such as callDetail go on without waiting for the
        // history write.
        viewModelScope.launch {
            val date = Date()
            // Uses the Indonesian locale, so day and month names are written in Indonesian.
            val formatDate = SimpleDateFormat("EEEE, d MMMM yyyy", Locale("id", "ID")).format(date)
            val history = article.toHistoryEntity(
                section,
                contentType,
                thumb,
                site,
                formatDate,
                "news",
                null
            )
            repository.addHistory(
                history
            )
        }
    }

    //ambil detail artikel
    fun callDetail(guid: String, type: String?, site: String?) {
        Log.d("DETAIL 3", "guid=$guid, site=$site, type=$type")
        viewModelScope.launch {
            uiState = UIState.Loading
            try {
                Log.d("DETAIL 4", "guid=$guid, site=$site, type=$type")
                // A null type or site is sent as an empty string, and the last argument is always
                // empty.
                val data = repository.getArticle(guid, type.orEmpty(), site.orEmpty(), "")
                Log.d("TAGGG", "isi ${data.data.detail}")
                currentDetail = data.data.detail
                // The history entry uses the thumb field rather than a parameter and the fixed
                // section "home". It is queued before uiState turns to Success.
                savehistory(currentDetail!!, "home", type, thumb, site)
                uiState = UIState.Success(data)
            } catch (e: DorvanoException) {
                Log.d("DETAIL ERROR", e.message.toString())
                uiState = UIState.Error()
            }catch (e: HttpException) {
                Log.d("DETAIL ERROR 2", e.message.toString())
                uiState = UIState.Error()
            }
        }
    }

    //get komentar
    fun callComment(urlPage: String) {
        viewModelScope.launch {
            try {
                comUiState = UIState.Loading
                // Every call asks for the fixed arguments 1 and 3, so there is no paging beyond
                // that request.
                val response = commentRepository.getComments(urlPage, 1, 3)
                if (response.status) {
                    Log.d("DETAILVIEWMODEL", "status sukses ${response.result}")
                    // Success is set even when komentar is null. In that case lsComment keeps
                    // whatever it held before.
                    comUiState = UIState.SuccessComment(
                        response.result.komentar
                    )
                    if (response.result.komentar != null) {
                        lsComment = response.result.komentar.toMutableList()
                    }
                } else {
                    Log.d("ERROR DETAILVIEWMODEL", "status false")
                    comUiState = UIState.Error()
                }
            } catch (e: Exception) {
                Log.d("ERROR DETAILVIEWMODEL", e.message.toString())
                comUiState = UIState.Error()
            }
        }
    }

    /**
     * Puts the new comment at the front and also keeps it in tmpComment.
     */
    fun addComment(komentar: Komentar) {
        lsComment.add(0, komentar)
        tmpComment = komentar
    }

    /**
     * Replaces every entry whose non-null commentId equals commentId. Entries with a null id are
     * skipped, and if no entry matches, the list is unchanged.
     */
    fun updateComment(komentar: Komentar, commentId: Int) {
        for ((index, comment) in lsComment.withIndex()) {
            comment.commentId?.let {
                if (comment.commentId == commentId) {
                    lsComment[index] = komentar
                }
            }

        }
    }

    /**
     * The section is fixed to "home", while contentType, thumb and site come from the fields.
     */
    fun addBookmark() {
        viewModelScope.launch {
            currentDetail?.let { detail ->
                val bookmark = detail.toBookmarkEntity(
                    "home",
                    contentType,
                    thumb,
                    site,
                    null
                )
                repository.addBookmark(
                   bookmark
                )
            }
        }
    }

    fun deleteComment(urlPage: String) {
        viewModelScope.launch {
            // The current token and login type are read once, so the delete call runs at most
            // once per call.
            userPref.flowToken.first().let {
                // The request is sent only when both the token and the login type are non-null.
                // commentState must already hold the target comment, and lsComment is not changed
                // here.
                Log.d("COMMENT TOKEN", (it != null).toString())
                userPref.flowLoginWith.first().let { loginwith ->
                    Log.d("COMMENT Loginwith", loginwith.toString())

                    if (it != null && loginwith != null) {
                        commentRepository.delComment(
                            token = it,
                            urlPage = urlPage,
                            loginWith = loginwith,
                            commentId = commentState.value!!.commentId.toString(),
                            comment = ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the shared input without touching commentState, replyState or tmpComment.
     */
    fun editComment() {
        focusRequester.requestFocus()
    }

    /**
     * Does the same as editComment: it only requests focus through the shared focusRequester.
     */
    fun replyComment() {
        focusRequester.requestFocus()
    }
}
