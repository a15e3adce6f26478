/*
 * A closed set of UI states, some carrying news, bookmark, comment or user payloads; because it is
 * sealed, a when over UIState can be exhaustive without an else branch.
 */
package mobile.android.tribun

import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.model.Komentar
import mobile.android.tribun.model.News
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.model.local.BookmarkEntity
import mobile.android.tribun.model.local.SearchEntity

sealed interface UIState {
    object None : UIState
    object Empty : UIState
    /**
     * model is untyped and nullable, so consumers must cast it and handle null themselves.
     */
    data class Success(val model: Any? = null) : UIState

    data class SuccessSosmed(val kompasId: String, val kompasLgn: String) : UIState
    data class Waiting(val items: List<News>) : UIState
    data class WaitingNewsModel(val model: NewsModel, val lsTxtSearch: List<SearchEntity>?) : UIState



    data class SuccessItem(val items: List<News>) : UIState

    data class SuccessHistory(val items: List<BookmarkEntity>) : UIState


    data class SuccessComment(val lsComment: List<Komentar>?) : UIState

    data class SuccessUser(val user: User) : UIState
    object Done : UIState
    /**
     * msg defaults to null, so callers need their own fallback text.
     */
    data class Error(val msg: String? = null) : UIState
    object Loading : UIState
}
