/*
 * Room access to homeTable: a batch upsert, a paged read newest first, and a full wipe.
 */
package mobile.android.tribun.model.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface HomeDao {

    @Upsert
    suspend fun upsertAll(lsNews: List<HomeEntity>)

    /**
     * pub_date is text, so rows are ordered by string comparison and null dates come last.
     */
    @Query("SELECT * FROM homeTable ORDER BY pub_date DESC")
    fun pagingSource(): PagingSource<Int, HomeEntity>

    @Query("DELETE FROM homeTable")
    suspend fun clearAll()
}
