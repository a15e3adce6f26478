/*
 * Room database that holds all six tables and hands out one DAO per table.
 */
package mobile.android.tribun.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room checks this version against the schema stored on the device, so any change to a listed
 * entity needs a higher number.
 */
@Database(
    entities = [NewsEntity::class, HomeEntity::class, HistoryEntity::class, NotificationEntity::class, BookmarkEntity::class, SearchEntity::class],
    version = 20
)
@TypeConverters(Converters::class)
abstract class NewsDatabase : RoomDatabase() {
    abstract fun dao(): NewsDao
    abstract fun homeDao(): HomeDao
    abstract fun HistoryDao(): HistoryDao
    abstract fun NotificationDao(): NotificationDao
    abstract fun BookmarkDao(): BookmarkDao
    abstract fun SearchDao(): SearchDao
}
