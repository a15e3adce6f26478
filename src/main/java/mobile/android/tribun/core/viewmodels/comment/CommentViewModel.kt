/*
 * Holds the comment screens' state for articles and videos as read-only StateFlows over private
 * mutable ones. Each public action launches a coroutine in viewModelScope, calls CommentRepository
 * and passes the response to a private handler. The handler sets that action's status flow and
 * rewrites the one shared comment list in place: loaded pages are appended, new comments are put
 * first, and likes and replies change a single entry. Those in-place changes apply only while the
 * list state is Success; in any other state they leave it as it is. The post and reply actions
 * clear the selected CommentX when they finish, whether they succeed or fail.
 */
package mobile.android.tribun.core.viewmodels.comment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobile.android.tribun.core.data.comment.model.Komentar
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.CommentXPostResponse
import mobile.android.tribun.core.data.commentx.LikeDislikeReplyX
import mobile.android.tribun.core.data.commentx.LikeDislikeX
import mobile.android.tribun.core.data.commentx.ReplyCommentXResponse
import mobile.android.tribun.core.data.commentx.ReplyX
import mobile.android.tribun.core.data.commentx.ReplyXListResponse
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.repositories.comment.CommentRepository
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.states.comment.LikeDislikeXState
import mobile.android.tribun.core.states.comment.PostCommentXState
import mobile.android.tribun.core.states.comment.ReplyXListState

/**
 * The article actions and the video actions write to the same flows, so only one comment screen's
 * data should be loaded into an instance at a time.
 */
class CommentViewModel @Inject constructor(
    internal val commentRepository: CommentRepository
) : ViewModel() {

    /**
     * Selected Komentar; it is set only through setSelectedComment, and no action in this class
     * reads or clears it.
     */
    private val _comments = MutableStateFlow<Komentar?>(null)
    val comments: StateFlow<Komentar?> = _comments

    /**
     * The shared list of top-level comments with their nested replies. Starts as Loading; it
     * becomes Success, Empty or Error only through handleCommentXListResponse or the load catch
     * blocks, and a post can also turn Empty into Success.
     */
    private val _stateListCommentX = MutableStateFlow<CommentXListState>(CommentXListState.Loading)
    val stateListCommentX: StateFlow<CommentXListState> = _stateListCommentX

    /**
     * Comment picked in the UI (for example, the one being replied to). The post and reply actions
     * reset it to null in their finally blocks.
     */
    private val _commentX = MutableStateFlow<CommentX?>(null)
    val commentX: StateFlow<CommentX?> = _commentX

    /**
     * Shared by posting a new comment and replying to one, so a screen watching it cannot tell
     * which of the two produced a Success or Error.
     */
    private val _statePostCommentX = MutableStateFlow<PostCommentXState>(PostCommentXState.Idle)
    val statePostCommentX: StateFlow<PostCommentXState> = _statePostCommentX

    /**
     * Shared by all four like/dislike actions, for comments and replies on both articles and
     * videos.
     */
    private val _stateLikeDislikeX = MutableStateFlow<LikeDislikeXState>(LikeDislikeXState.Idle)
    val stateLikeDislikeX: StateFlow<LikeDislikeXState> = _stateLikeDislikeX

    /**
     * Status of the latest reply-page fetch only; the fetched replies themselves are merged into
     * the matching comment in stateListCommentX.
     */
    private val _stateListReplyX = MutableStateFlow<ReplyXListState>(ReplyXListState.Loading)
    val stateListReplyX: StateFlow<ReplyXListState> = _stateListReplyX

    /**
     * Starts true, before any load has run; loadListCommentX sets it true and both list loaders
     * set it false in their finally blocks.
     */
    private val _isFetching = MutableStateFlow(true)
    val isFetching: StateFlow<Boolean>
        get() = _isFetching

    // Page state
    private val _currentPage = MutableStateFlow(1)
    /**
     * Page last loaded with a true status; it starts at 1 and a failed or thrown request leaves it
     * unchanged.
     */
    val currentPage: StateFlow<Int>
        get() = _currentPage

    /** True once the user has scrolled the comment list. */
    private val _userInteracted = MutableStateFlow(false)
    val userInteracted: StateFlow<Boolean>
        get() = _userInteracted

    /**
     * Takes any value, so callers can also reset the flag to false.
     */
    fun updateUserInteracted(interacted: Boolean) {
        _userInteracted.value = interacted
    }

    // Helper functions to update states
    fun updatePage(newPage: Int) {
        // StateFlow already drops a value equal to the current one, so this check only skips a
        // redundant assignment and emits nothing extra.
        if (newPage != _currentPage.value) {
            _currentPage.value = newPage
        }
    }

    fun setIsFetching(data: Boolean) {
        _isFetching.value = data
    }

    fun setSelectedComment(comment: Komentar?) {
        _comments.value = comment
    }

    fun setSelectedCommentX(comment: CommentX?) {
        _commentX.value = comment
    }

    /**
     * Suspends and returns the repository's answer unchanged; callers must invoke it from a
     * coroutine.
     */
    suspend fun isLoggedIn() = commentRepository.isLoggedIn()

    /**
     * Builds a local reply from the reply response so it can be shown without reloading the page.
     * Only the creation time, text, reply id and user name come from the server; the rest are
     * fixed positional values, so they depend on the ReplyX constructor's parameter order.
     */
    private fun createReplyXFromResponse(response: ReplyCommentXResponse): ReplyX {
        return response.data.run {
            ReplyX(
                commentCrt,
                commentText,
                null,
                1,
                null,
                0,
                replyCommentId,
                userFullname,
                null,
                null
            )
        }
    }

    /**
     * Builds the local copy of a just-posted comment from the post response. Creation time, id,
     * text and user name come from the response, and the counts and lists start as zeros, nulls,
     * an empty list and an empty string. The arguments are positional, so their meaning follows
     * the CommentX constructor order.
     */
    private fun createCommentXFromResponse(response: CommentXPostResponse): CommentX {
        return CommentX(
            response.data.commentCrt,
            response.data.commentId,
            response.data.commentText,
            0,
            1,
            null,
            null,
            null,
            null,
            0,
            emptyList(),
            0,
            response.data.userFullname,
            ""
        )
    }

    /**
     * Merges one page of the list response into the shared state. A null status counts as failure,
     * because only an exact true passes the check.
     */
    private fun handleCommentXListResponse(response: ApiResponse<List<CommentX>>) {
        if (response.status == true) {
            val newCommentList = response.data ?: emptyList()
            // A null data field is treated like an empty page. After any Success, an empty later
            // page leaves the list untouched rather than clearing it.
            if (newCommentList.isEmpty()) {
                // Hanya ubah ke Empty jika belum pernah Success
                if (_stateListCommentX.value !is CommentXListState.Success) {
                    _stateListCommentX.value = CommentXListState.Empty
                }
            } else {
                // Existing items come first and distinctBy keeps the first occurrence. With
                // current [id1, id2] and a page [id2, id3], the result is [id1, id2, id3], and the
                // existing id2 entry wins. A comment with a null id is keyed by the object itself.
                val currentList = (stateListCommentX.value as? CommentXListState.Success)?.list ?: emptyList()
                _stateListCommentX.value = CommentXListState.Success(
                    // A page asked for again adds no second copy of its comments.
                    list = (currentList + newCommentList).distinctBy { it.commentId ?: it },
                    totalComment = response.metaData?.total ?: 0
                )
            }
        } else {
            // Any response whose status is not true replaces the whole state, even a Success list
            // that was already loaded.
            _stateListCommentX.value = CommentXListState.Error(
                message = response.message ?: "Something went wrong"
            )
        }
    }

    /**
     * The fixed success text is used when status is exactly true; otherwise the server's error
     * text is used, or a generic message when that is null.
     */
    private fun handlePostCommentXResponse(response: CommentXPostResponse) {
        val message = if (response.status == true) {
            "Berhasil memberikan komentar"
        } else {
            response.error ?: "Something went wrong"
        }

        // Success is published before the list changes, so a collector that reacts to it may still
        // see the list without the new comment for a moment.
        if (response.status == true) {
            _statePostCommentX.value = PostCommentXState.Success(message, true)
            updateCommentXListAfterPost(response)
        } else {
            _statePostCommentX.value = PostCommentXState.Error(message, false)
        }
    }

    /**
     * Puts the new comment first and adds one to the total. In the Loading or Error state, the
     * list is left as it is and the new comment does not appear until a reload.
     */
    private fun updateCommentXListAfterPost(response: CommentXPostResponse) {
        val newComment = createCommentXFromResponse(response)
        _stateListCommentX.value = when (val currentState = _stateListCommentX.value) {
            is CommentXListState.Success -> {
                CommentXListState.Success(
                    list = listOf(newComment) + currentState.list,
                    totalComment = currentState.totalComment + 1
                )
            }
            is CommentXListState.Empty -> {
                // An Empty list becomes a one-item Success whose total is 1, ignoring any server
                // total.
                CommentXListState.Success(
                    list = listOf(newComment),
                    totalComment = 1
                )
            }
            else -> currentState
        }
    }

    /**
     * Sets the like/dislike status flow and, on success, refreshes the counts of the target
     * comment in the shared list.
     */
    private fun handleLikeDislikeXResponse(
        response: LikeDislikeX,
        commentId: String,
        likeDislike: Int
    ) {
        if (response.status == true) {
            // Only a value of 1 produces the like wording; any other value, not just 0 or 2,
            // produces the dislike wording. The value itself was already sent to the server
            // unchanged.
            val likeOrDislike = if (likeDislike == 1) "like" else "dislike"
            val message = "Berhasil memberikan $likeOrDislike"
            _stateLikeDislikeX.value = LikeDislikeXState.Success(
                message = message,
                status = true
            )
            updateCommentXListAfterLikeDislike(response, commentId)
        } else {
            _stateLikeDislikeX.value = LikeDislikeXState.Error(
                message = response.error ?: "Unknown error occurred.",
                status = false
            )
        }
    }

    /**
     * Replaces only the entry whose commentId matches. If no entry matches, the list is rebuilt
     * with the same items. The totals come from the server, and each count keeps its old value
     * when the server omits it.
     */
    private fun updateCommentXListAfterLikeDislike(
        response: LikeDislikeX,
        commentId: String
    ) {
        _stateListCommentX.value = when (val currentState = _stateListCommentX.value) {
            is CommentXListState.Success -> {
                CommentXListState.Success(
                    list = currentState.list.map { comment ->
                        if (comment.commentId == commentId) {
                            // isOwnerLike is set to 1 after both a like and a dislike.
                            comment.copy(
                                likesC = response.data?.totalLike ?: comment.likesC,
                                dislikesC = response.data?.totalDislike ?: comment.dislikesC,
                                isOwnerLike = 1
                            )
                        } else comment
                    },
                    totalComment = currentState.totalComment
                )
            }
            else -> currentState
        }
    }

    /**
     * Same pattern as handlePostCommentXResponse, but it writes the shared post status flow with
     * the reply message and inserts the reply under the parent comment.
     */
    private fun handleReplyCommentXResponse(response: ReplyCommentXResponse, commentId: String) {
        val message = if (response.status == true) {
            "Berhasil membalas komentar"
        } else {
            response.error ?: "Something went wrong"
        }

        if (response.status == true) {
            _statePostCommentX.value = PostCommentXState.Success(message, true)
            updateCommentXListWithReply(response, commentId)
        } else {
            _statePostCommentX.value = PostCommentXState.Error(message, false)
        }
    }

    /**
     * Puts the new reply first under the parent whose id matches and adds one to its reply count,
     * treating a null count as 0 and a null reply list as empty. Nothing changes unless the list
     * is in Success.
     */
    private fun updateCommentXListWithReply(response: ReplyCommentXResponse, commentId: String) {
        val newReply = createReplyXFromResponse(response)
        _stateListCommentX.value = when (val currentState = _stateListCommentX.value) {
            is CommentXListState.Success -> {
                CommentXListState.Success(
                    list = currentState.list.map { comment ->
                        if (comment.commentId == commentId) {
                            val updatedReplies = listOf(newReply) + (comment.reply ?: emptyList())
                            comment.copy(
                                replyC = (comment.replyC ?: 0) + 1,
                                reply = updatedReplies
                            )
                        } else comment
                    },
                    totalComment = currentState.totalComment
                )
            }
            else -> currentState
        }
    }

    /**
     * Reply version of handleLikeDislikeXResponse. commentId finds the parent comment and
     * replyCommentId finds the reply inside it.
     */
    private fun handleLikeDislikeReplyXResponse(
        response: LikeDislikeReplyX,
        commentId: String,
        replyCommentId: String,
        likeDislike: Int
    ) {
        if (response.status == true) {
            val likeOrDislike = if (likeDislike == 1) "like" else "dislike"
            val message = "Berhasil memberikan $likeOrDislike"
            _stateLikeDislikeX.value = LikeDislikeXState.Success(
                message = message,
                status = true
            )
            updateCommentXListAfterLikeDislikeReply(
                response = response,
                commentId = commentId,
                replyCommentId = replyCommentId
            )
        } else {
            _stateLikeDislikeX.value = LikeDislikeXState.Error(
                message = response.error ?: "Unknown error occurred.",
                status = false
            )
        }
    }

    /**
     * Looks at two levels: first the parent comment by commentId, then its reply by
     * replyCommentId. A reply with the same id under another parent is not touched.
     */
    private fun updateCommentXListAfterLikeDislikeReply(
        response: LikeDislikeReplyX,
        commentId: String,
        replyCommentId: String
    ) {
        _stateListCommentX.value = when (val currentState = _stateListCommentX.value) {
            is CommentXListState.Success -> {
                CommentXListState.Success(
                    list = currentState.list.map { comment ->
                        if (comment.commentId == commentId) {
                            // If the parent has a null reply list, the map returns null and the
                            // copy keeps it null; no reply is created.
                            val updatedReplies = comment.reply?.map { reply ->
                                if (reply.replyCommentId == replyCommentId) {
                                    reply.copy(
                                        likesC = response.data?.totalReplyLike ?: reply.likesC,
                                        dislikesC = response.data?.totalReplyDislike ?: reply.dislikesC,
                                        isOwnerLike = 1
                                    )
                                } else reply
                            }
                            comment.copy(reply = updatedReplies)
                        } else comment
                    },
                    totalComment = currentState.totalComment
                )
            }
            else -> currentState
        }
    }

    /**
     * Merges a fetched page of replies into its parent comment and reports the outcome on
     * stateListReplyX. The reply status becomes Success even when the list is not in Success and
     * the merge is skipped.
     */
    private fun handleListReplyX(response: ReplyXListResponse, commentId: String) {
        if (response.status == true) {
            _stateListReplyX.value = ReplyXListState.Success(status = true)
            _stateListCommentX.value = when (val currentState = _stateListCommentX.value) {
                is CommentXListState.Success -> {
                    CommentXListState.Success(
                        list = currentState.list.map { comment ->
                            if (comment.commentId == commentId) {
                                // Existing replies come first, so replies added locally by a reply
                                // action keep their place at the front. With existing [r1] and
                                // fetched [r1, r2], the result is [r1, r2]. All replies with a
                                // null replyCommentId share one key, so only the first of them is
                                // kept.
                                comment.copy(
                                    reply = ((comment.reply ?: emptyList()) + (response.data
                                        ?: emptyList())).distinctBy { it.replyCommentId }
                                )
                            } else comment
                        },
                        totalComment = currentState.totalComment
                    )
                }
                else -> currentState
            }
        } else {
            // A null or empty server error both fall back to the default message.
            val errorMessage = response.error.takeIf { !it.isNullOrEmpty() }
                ?: "Unknown error occurred."
            _stateListReplyX.value = ReplyXListState.Error(
                message = errorMessage,
                status = false
            )
        }
    }

    /**
     * Loads one page of article comments and merges it into the shared list. Call it with
     * increasing pages; because of the merge, asking for a page again is harmless.
     */
    fun loadListCommentX(
        site: String,
        id: Long,
        page: Int = 1,
        limit: Int = 10
    ) {
        // Marks the request as running at once, so a second scroll event does not ask again.
        setIsFetching(true)
        // The network call runs on Dispatchers.IO. The state updates run on the launching
        // dispatcher, so they do not race with other list updates.
        viewModelScope.launch {
            try {
                // Hanya set Loading jika belum user tidak dalam keadaan Success
                if (_stateListCommentX.value !is CommentXListState.Success) {
                    _stateListCommentX.value = CommentXListState.Loading
                }

                // The repository call runs on the IO dispatcher; when it returns, the state writes
                // happen back on the dispatcher viewModelScope launched on.
                val result = withContext(Dispatchers.IO) {
                    commentRepository.getListCommentX(
                        site = site,
                        id = id,
                        page = page,
                        limit = limit
                    )
                }
                // The page that loaded becomes the current one, so the next request asks for the
                // page after it.
                if (result.status == true) updatePage(page)

                // The page is recorded before the merge, so a collector of currentPage may see the
                // new page before the list shows its items.
                handleCommentXListResponse(result)

            } catch (e: Exception) {
                // A thrown exception replaces the whole list state, including an already loaded
                // Success list, with its message or a default one.
                _stateListCommentX.value = CommentXListState.Error(
                    e.message ?: "An unexpected error occurred",
                )
            } finally {
                // Runs after success, failure or exception alike, so the fetching flag cannot stay
                // stuck at true.
                setIsFetching(false)
            }
        }
    }

    // Post Comment
    fun postCommentX(site: String, id: String, comment:String, urlPath: String) {
        // Loading is set inside the coroutine, so it is published only when the launch starts
        // running, not when this call returns.
        viewModelScope.launch {
            _statePostCommentX.value = PostCommentXState.Loading

            try {
                // The inner catch turns any exception into a fixed failure message. The outer
                // finally then clears the selected comment on every path.
                try {
                    val result = commentRepository.postCommentX(
                        site = site,
                        id = id,
                        comment = comment,
                        urlPath = urlPath
                    )

                    handlePostCommentXResponse(result)

                } catch (e: Exception) {
                    _statePostCommentX.value = PostCommentXState.Error(
                        "Gagal memberi komentar",
                        false
                    )
                }
            } finally {
                _commentX.value = null
            }
        }
    }

    // Like and Dislike Comment
    fun likeAndDislikeXAction(
        commentId: String,
        likeDislike: Int,
    ) {
        // Each call starts its own coroutine; two quick taps send two requests, and whichever
        // finishes last sets the final status and counts.
        viewModelScope.launch {
            _stateLikeDislikeX.value = LikeDislikeXState.Loading

            try {
                // Unlike the list loaders, this call is not wrapped in withContext, so it runs on
                // the launching dispatcher.
                val result = commentRepository.likeDislikeX(
                    commentId = commentId,
                    likeDislike = likeDislike,
                )
                handleLikeDislikeXResponse(
                    result, commentId, likeDislike
                )

            } catch (e: Exception) {
                _stateLikeDislikeX.value = LikeDislikeXState.Error(
                    message = "Gagal memberikan like/dislike. Silakan coba lagi.",  // Custom message
                    status = false
                )
            }
        }
    }

    // Reply Comment
    fun replyCommentXAction(
        comment: String,
        commentId: String,
    ) {
        // Reply version of postCommentX: it writes the same post status flow and clears the same
        // selection in its finally block.
        viewModelScope.launch {
            _statePostCommentX.value = PostCommentXState.Loading

            try {
                try {
                    val result = commentRepository.replyCommentX(
                        commentId = commentId,
                        comment = comment
                    )

                    handleReplyCommentXResponse(result, commentId)

                } catch (e: Exception) {
                    _statePostCommentX.value = PostCommentXState.Error(
                        "Gagal membalas komentar",
                        false
                    )
                }
            } finally {
                _commentX.value = null
            }
        }
    }

    // Like and Dislike Reply Comment
    fun likeDislikeReplyXAction(
        commentId: String,
        replyCommentId: String,
        likeDislike: Int,
    ) {
        // Only the reply id is sent to the server; commentId is used only to find the parent in
        // the local list.
        viewModelScope.launch {
            _stateLikeDislikeX.value = LikeDislikeXState.Loading

            try {
                val result = commentRepository.likeDislikeReplyX(
                    replyCommentId = replyCommentId,
                    likeDislike = likeDislike,
                )

                handleLikeDislikeReplyXResponse(
                    result,
                    commentId,
                    replyCommentId,
                    likeDislike
                )

            } catch (e: Exception) {
                _stateLikeDislikeX.value = LikeDislikeXState.Error(
                    message = "Gagal memberikan like/dislike. Silakan coba lagi.",  // Custom message
                    status = false
                )
            }
        }
    }

    /**
     * Fetches a page of replies for a video comment; apart from the repository call it matches
     * getListReplyXAction and shares its status flow.
     */
    fun getListReplyVideoXAction(
        commentId: String,
        replyCommentId: String,
        limit: Int
    ) {
        viewModelScope.launch {
            _stateListReplyX.value = ReplyXListState.Loading

            try {
                val result = withContext(Dispatchers.IO) {
                    commentRepository.getReplyVideoXList(
                        commentId = commentId, replyCommentId = replyCommentId,
                        limit = limit,
                    )
                }

                handleListReplyX(result, commentId)

            } catch (e: Exception) {
                _stateListReplyX.value = ReplyXListState.Error(
                    message = "Gagal mengambil daftar balasan. Silakan coba lagi.",
                    status = false
                )
            }
        }
    }

    /**
     * Fetches up to limit replies of the given comment through the article reply endpoint and
     * merges them through handleListReplyX.
     */
    fun getListReplyXAction(
        commentId: String,
        replyCommentId: String,
        limit: Int
    ) {
        viewModelScope.launch {
            _stateListReplyX.value = ReplyXListState.Loading

            try {
                Log.d("CommentItem", "${commentId} ${replyCommentId} ${limit}")
                val result = withContext(Dispatchers.IO) {
                    commentRepository.getReplyXList(
                        commentId = commentId, replyCommentId = replyCommentId,
                        limit = limit,
                    )
                }
                Log.d("CommentItem", result.toString())

                handleListReplyX(result, commentId)
            } catch (e: Exception) {
                _stateListReplyX.value = ReplyXListState.Error(
                    message = "Gagal mengambil daftar balasan. Silakan coba lagi.",  // Custom message
                    status = false
                )
            }
        }
    }

    /**
     * Video version of loadListCommentX with the sort fixed to "terbaru". Unlike the article
     * loader, it does not set isFetching to true before launching; it only clears it when
     * finished.
     */
    fun loadListCommentVideoX(
        type: String,
        xid: String,
        page: Int = 1,
        limit: Int = 10
    ) {
        Log.d("CommentViewModel","limit $limit, page $page")

        viewModelScope.launch {
            try {
                // Loading is shown only before the first Success, so scrolling to further pages
                // keeps the loaded list visible.
                if (_stateListCommentX.value !is CommentXListState.Success) {
                    _stateListCommentX.value = CommentXListState.Loading
                }

                val result = withContext(Dispatchers.IO) {
                    commentRepository.getListCommentVideoX(
                        type = type,
                        xid = xid,
                        page = page,
                        limit = limit,
                        sort = "terbaru"
                    )
                }
                // As with articles, currentPage advances only when the response status is true.
                if (result.status == true) updatePage(page)

                handleCommentXListResponse(result)

            } catch (e: Exception) {
                _stateListCommentX.value = CommentXListState.Error(
                    e.message ?: "An unexpected error occurred"
                )
            } finally {
                // Clears the fetching flag on every path, including errors.
                setIsFetching(false)
            }
        }
    }

    // Like and Dislike Video Comment
    fun likeAndDislikeCommentVideoXAction(
        commentId: String,
        likeDislike: Int,
    ) {
        // The repository call runs on IO, and the response goes through the same handler as an
        // article like, so it updates the shared list in the same way.
        viewModelScope.launch {
            _stateLikeDislikeX.value = LikeDislikeXState.Loading

            try {
                val result = withContext(Dispatchers.IO) {
                    commentRepository.likeDislikeCommentVideoX(
                        commentId = commentId,
                        likeDislike = likeDislike,
                    )
                }

                handleLikeDislikeXResponse(result, commentId, likeDislike)

            } catch (e: Exception) {
                Log.e("CommentViewModel", "Error during like/dislike action: ${e.message}", e)
                _stateLikeDislikeX.value = LikeDislikeXState.Error(
                     message = "Gagal memberikan like/dislike. Silakan coba lagi.",  // Custom message
                     status = false
                )
            }
        }
    }

    // Like and Dislike Reply Video Comment
    fun likeDislikeReplyVideoXAction(
        commentId: String,
        replyCommentId: String,
        likeDislike: Int,
    ) {
        // Video version of likeDislikeReplyXAction; it sends only replyCommentId and uses
        // commentId to find the parent locally.
        viewModelScope.launch {
            _stateLikeDislikeX.value = LikeDislikeXState.Loading

            try {
                val result = commentRepository.likeDislikeReplyVideoX(
                    replyCommentId = replyCommentId,
                    likeDislike = likeDislike,
                )

                handleLikeDislikeReplyXResponse(
                    result,
                    commentId,
                    replyCommentId,
                    likeDislike
                )

            } catch (e: Exception) {
                Log.e("CommentViewModel", "Error during like/dislike action: ${e.message}", e)
                _stateLikeDislikeX.value = LikeDislikeXState.Error(
                    message = "Gagal memberikan like/dislike. Silakan coba lagi.",  // Custom message
                    status = false
                )
            }
        }
    }

    // Post Comment
    fun postCommentVideoX(domainPath: String, xid: String, comment:String, videoType: String) {
        // Video version of postCommentX. The new comment is put first in the shared list and
        // counted in its total only while that list is Success or Empty.
        viewModelScope.launch {
            _statePostCommentX.value = PostCommentXState.Loading

            try {
                try {
                    val result = commentRepository.postCommentVideoX(
                        videoType = videoType,
                        xid = xid,
                        comment = comment,
                        domainPath = domainPath
                    )

                    handlePostCommentXResponse(result)

                } catch (e: Exception) {
                    Log.d("CommentViewModel", "postCommentX: ${e.message}")
                    _statePostCommentX.value = PostCommentXState.Error(
                        "Gagal memberi komentar",
                        false
                    )
                }
            } finally {
                _commentX.value = null
            }
        }
    }

    // Reply Comment
    fun replyCommentVideoXAction(
        comment: String,
        commentId: String,
    ) {
        // Video version of replyCommentXAction. commentId is sent as videoCommentId and also used
        // to find the local parent for the new reply.
        viewModelScope.launch {
            _statePostCommentX.value = PostCommentXState.Loading

            try {
                try {
                    val result = commentRepository.replyCommentVideoX(
                        videoCommentId = commentId,
                        comment = comment
                    )

                    handleReplyCommentXResponse(result, commentId)

                } catch (e: Exception) {
                    Log.d("CommentViewModel", "postCommentX: ${e.message}")
                    _statePostCommentX.value = PostCommentXState.Error(
                        "Gagal membalas komentar",
                        false
                    )
                }
            } finally {
                _commentX.value = null
            }
        }
    }
}
