/*
 * Room access to newsTable: a batch upsert, paged reads newest first over all rows or one section,
 * and deletes of one section or of everything.
 */
package mobile.android.tribun.model.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface NewsDao {

    @Upsert
    suspend fun upsertAll(lsNews: List<NewsEntity>)

    @Query("SELECT * FROM newsTable ORDER BY pub_date DESC")
    fun pagingSource(): PagingSource<Int, NewsEntity>

    @Query("SELECT * FROM newsTable WHERE section = :section ORDER BY pub_date DESC")
    fun pagingSource(section: String): PagingSource<Int, NewsEntity>

    /**
     * Rows with a null section never equal the parameter, so neither this delete nor the filtered
     * paging source touches them.
     */
    @Query("DELETE FROM newsTable WHERE section = :section")
    suspend fun clearWithParam(section: String)

    @Query("DELETE FROM newsTable")
    suspend fun clearAll()
}
