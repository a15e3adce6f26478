/*
 * Serves as a () -> PagingSource factory for history entries.
 */
package mobile.android.tribun.repositories

import androidx.paging.PagingSource
import mobile.android.tribun.model.local.HistoryEntity

internal class HistoryPagingSourceFactory internal constructor(
    private val repository: AppRepositoryImpl
) : () -> PagingSource<Int, HistoryEntity> {

    /**
     * Each call asks the repository's HistoryDao for a paging source, rather than reusing one
     * instance.
     */
    override operator fun invoke(): PagingSource<Int, HistoryEntity> {
        return repository.newsDb.HistoryDao().pagingSource()
    }
}
