package mobile.android.tribun.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableStateFlow
import mobile.android.tribun.workers.CommentWorker
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.model.User

@HiltViewModel
class AppViewModel @Inject constructor(
    private val userPref: UserPreference
) : BaseViewModel() {
    val userState: MutableState<User?> = mutableStateOf<User?>(null)
    val tokenOrigin = mutableStateOf<String>("")
    // Comment page (the article's MoreLink) that a comment delete from the detail screen acts on.
    val urlPage = mutableStateOf<String>("")
    // Text of the comment bar's input, shared by the field and its send button.
    val commentText = mutableStateOf("")
    // Id of the last CommentWorker request sendCommentNew enqueued; null until the first send.
    val workRequestId = MutableStateFlow<UUID?>(null)
    var uiState: UIState by mutableStateOf(UIState.Loading)
        public set

    init {
        viewModelScope.launch {
            // Null emissions are skipped, so userState keeps the last non-null user instead of
            // clearing it.
            userPref.readUser().collect { user ->
                if (user != null) {
                    userState.value = user
                }
            }
        }
        viewModelScope.launch {
            // A null token also leaves the previous value in place.
            userPref.flowToken.collect { token ->
                if (token != null) {
                    tokenOrigin.value = token
                }
            }
        }
    }

    /**
     * Hands the comment bar's text to CommentWorker: action is "comment", "reply", "update-comment"
     * or "update-reply"; the comment and reply being answered or edited come from detailViewModel.
     */
    fun sendCommentNew(workManager: WorkManager, detailViewModel: DetailViewModel, action: String) {
        // Read now: the comment bar clears the text and commentState right after this call.
        // Without a page set here, the open article's comment page (its MoreLink) is used.
        val page = urlPage.value.ifEmpty { detailViewModel.currentDetail?.moreLink.orEmpty() }
        val comment = commentText.value
        val commentId = detailViewModel.commentState.value?.commentId ?: 0
        val replyId = detailViewModel.replyState.value?.commentId
        viewModelScope.launch {
            val input = Data.Builder()
                .putString(CommentWorker.WORK_PARAMS_URLPAGE, page)
                .putString(CommentWorker.WORK_PARAMS_COMMENT, comment)
                .putString(CommentWorker.WORK_PARAMS_TOKEN, tokenOrigin.value)
                .putString(CommentWorker.WORK_PARAMS_LOGIN_WITH, userPref.flowLoginWith.firstOrNull())
                .putString(CommentWorker.WORK_PARAMS_ACTION, action)
                .putInt(CommentWorker.WORK_PARAMS_COMMENT_ID, commentId)
                .putString(CommentWorker.WORK_PARAMS_COMMENT_ID_REPLY, replyId)
                .build()
            val request = OneTimeWorkRequestBuilder<CommentWorker>().setInputData(input).build()
            workManager.enqueue(request)
            workRequestId.value = request.id
        }
    }

    /**
     * This suspends until the flow's first value. It is true only if that value is a non-empty cookie list (the flow gives an empty list when none is stored), and
     * false if the flow completes empty. The two checks below work the same way.
     */
    suspend fun sessionUser(): Boolean {
        return userPref.flowSessionUser.firstOrNull()?.isNotEmpty() == true
    }

    suspend fun sessionTjb(): Boolean {
        return userPref.flowSessionTJB.firstOrNull()?.isNotEmpty() == true
    }

    suspend fun sessionCenderaloka(): Boolean {
        return userPref.flowSessionCenderaloka.firstOrNull()?.isNotEmpty() == true
    }
}
