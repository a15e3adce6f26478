/*
 * Room DAO for the history table. It adds a lookup by guid beside insert, delete, clear, and
 * newest-first paged or full reads.
 */
package mobile.android.tribun.model.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(bookmark: HistoryEntity)

    /**
     * Gives true once any history row has this guid, because EXISTS yields 0 or 1 and Room maps
     * that to Boolean.
     */
    @Query("SELECT Exists(SELECT * From history where guid = :guid LIMIT 1)")
    suspend fun doesDataExist(guid:String): Boolean

    /**
     * This is not a suspend function, so it blocks its caller.
     */
    @Query("DELETE FROM history WHERE id = :id")
    fun deleteHistory(id: Int)

    @Query("SELECT * From history ORDER BY id DESC")
    fun pagingSource(): PagingSource<Int, HistoryEntity>

    @Query("SELECT * From history ORDER BY id DESC")
    fun getAllHistory(): List<HistoryEntity>

    @Query("DELETE FROM history")
    suspend fun clearAll()
}
