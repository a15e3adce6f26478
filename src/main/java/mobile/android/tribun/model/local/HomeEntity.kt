package mobile.android.tribun.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats an id of 0 as unset and generates one. Upsert matches on idRoom, not guid, so a
 * repeated guid can create duplicate rows.
 */
@Entity(tableName = "homeTable")
data class HomeEntity (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "idRoom") val id: Int,
    @ColumnInfo(name = "guid") val guid: String,
    @ColumnInfo(name = "title") var title: String? = null,
    @ColumnInfo(name = "section") var section: String? = null,
    @ColumnInfo(name = "content_type") var contentType: String? = null,
    @ColumnInfo(name = "thumb") var thumb: String? = null,
    @ColumnInfo(name = "pub_date") var pubDate: String? = null,
    @ColumnInfo(name = "date_ago") var dateAgo: String? = null,
    @ColumnInfo(name = "site") var site: String? = null,
    @ColumnInfo(name = "photo") var photo: String? = null
)
