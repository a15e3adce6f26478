/*
 * Room row for the history table: one item recorded with its read date, type and optional YouTube
 * link, plus the feed fields shared with the other news tables. Only the auto id is unique, so the
 * same guid can appear in several rows.
 */
package mobile.android.tribun.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id on insert lets SQLite assign the key. Every date, including date_read, is stored as
 * plain text.
 */
@Entity(tableName = "history")
data class HistoryEntity (
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "guid") val guid: String,
    @ColumnInfo(name = "title") var title: String? = null,
    @ColumnInfo(name = "section") var section: String? = null,
    @ColumnInfo(name = "content_type") var contentType: String? = null,
    @ColumnInfo(name = "thumb") var thumb: String? = null,
    @ColumnInfo(name = "date_read") var dateRead: String? = null,
    @ColumnInfo(name = "type") var typeEntity: String? = null,
    @ColumnInfo(name = "pub_date") var pubDate: String? = null,
    @ColumnInfo(name = "date_ago") var dateAgo: String? = null,
    @ColumnInfo(name = "site") var site: String? = null,
    @ColumnInfo(name = "photo") var photo: String? = null,
    @ColumnInfo(name = "youtube_link") var youtubeLink: String? = null
)
