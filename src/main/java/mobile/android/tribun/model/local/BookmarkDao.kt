/*
 * Room DAO for the bookmark table. Inserts overwrite on conflict, deletes go by id or clear
 * everything, and reads return the newest id first, either paged or as one list.
 */
package mobile.android.tribun.model.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookmarkDao {
    /**
     * With REPLACE, an entity whose id already exists overwrites that row, while a null id gets a
     * newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(lsNew: List<BookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(bookmark: BookmarkEntity)

    /**
     * This is not a suspend function, so it blocks its caller.
     */
    @Query("DELETE FROM bookmark WHERE id = :id")
    fun deleteBookmark(id: Int)

    @Query("SELECT * From bookmark ORDER BY id DESC")
    fun pagingSource(): PagingSource<Int, BookmarkEntity>

    @Query("SELECT * From bookmark ORDER BY id DESC")
    fun getAllBookmark(): List<BookmarkEntity>

    @Query("DELETE FROM bookmark")
    suspend fun clearAll()
}
