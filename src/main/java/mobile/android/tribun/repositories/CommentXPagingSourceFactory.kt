/*
 * Returns a new CommentXPagingSource on each call, built from the repository's newDorvaNoApi and
 * the fixed site, id and token. It is typed as the no-argument factory function that Paging's
 * Pager accepts.
 */
package mobile.android.tribun.repositories

import androidx.paging.PagingSource
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.model.remote.CommentXPagingSource

internal class CommentXPagingSourceFactory(
    private val repository: CommentRepositoryImpl,
    private val site: String,
    private val id: Long,
    private val base64Token: String
) : () -> PagingSource<Int, CommentX> {
    /**
     * Each call needs a new instance because a PagingSource cannot be reused once it has been
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, CommentX> {
        return CommentXPagingSource(
            repository.newDorvaNoApi,
            site,
            id,
            base64Token
        )
    }
}
