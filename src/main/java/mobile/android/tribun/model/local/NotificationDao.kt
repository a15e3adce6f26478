/*
 * Room access for the notifications table: paged unread lists by content type, inserts, read
 * marking, counts and oldest-row removal.
 */
package mobile.android.tribun.model.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    /**
     * Unread rows of type 'Unknown' or a listed type, newest first; date is text, so the sort is
     * lexical.
     */
    @Query("SELECT * FROM notifications WHERE isRead = 0 AND (contentType = 'Unknown' OR contentType IN (:contentTypes)) ORDER BY date DESC")
    fun getAllNotifications(contentTypes: List<String>): PagingSource<Int, NotificationEntity>


    @Query("SELECT * FROM notifications WHERE contentType = 'News' AND isRead = 0 ORDER BY date DESC")
    fun getNewsNotifications(): PagingSource<Int, NotificationEntity>

    /**
     * Rows come back only when the list holds 'Videos', since contentType must also equal it.
     */
    @Query("SELECT * FROM notifications WHERE contentType = 'Videos' AND isRead = 0  AND (contentType = 'Unknown' OR contentType IN (:contentTypes)) ORDER BY date DESC")
    fun getVideoNotifications(contentTypes: List<String>): PagingSource<Int, NotificationEntity>

    @Query("SELECT * FROM notifications WHERE contentType = 'Promotional' AND isRead = 0 ORDER BY date DESC")
    fun getPromotionalNotifications(): PagingSource<Int, NotificationEntity>

    @Query("SELECT DISTINCT contentType FROM notifications WHERE isRead = 0")
    suspend fun getAllDistinctContentTypes(): List<String>

    /**
     * An id of 0 makes Room generate a key, so REPLACE acts only when a nonzero id is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: NotificationEntity)

    /**
     * Marks every row with this guid; marked rows drop out of the unread queries.
     */
    @Query("UPDATE notifications SET isRead = 1 WHERE guid = :notificationId")
    suspend fun markNotificationAsRead(notificationId: String)

    @Query("SELECT COUNT(*) FROM notifications WHERE isRead = 1")
    fun getReadCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM notifications")
    suspend fun getNotificationCount(): Int

    @Query("DELETE FROM notifications WHERE id IN (SELECT id FROM notifications ORDER BY date ASC LIMIT 1)")
    suspend fun deleteOldestNotification()
}
