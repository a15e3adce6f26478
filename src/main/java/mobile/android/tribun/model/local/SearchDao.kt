/*
 * Room access for saved search texts, newest first by id.
 */
package mobile.android.tribun.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchDao {
    /**
     * A null id lets Room assign the next key, so each insert adds a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearch(search: SearchEntity)

    /**
     * Returns at most limit rows, highest id first.
     */
    @Query("SELECT * FROM searches ORDER BY id DESC LIMIT :limit")
    fun getAllSearchByLimit(limit: Int): List<SearchEntity>

    @Query("SELECT * FROM searches ORDER BY id DESC")
    fun getAllSearch(): List<SearchEntity>

    @Query("DELETE FROM searches")
    suspend fun clearAll()

    @Query("DELETE FROM searches WHERE id = :id")
    fun deleteSearch(id: Int)
}
