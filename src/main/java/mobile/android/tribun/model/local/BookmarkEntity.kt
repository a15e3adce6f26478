/*
 * Room row for the bookmark table. Every column except the key is nullable.
 */
package mobile.android.tribun.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark")
data class BookmarkEntity (
    @PrimaryKey(autoGenerate = true)
    val id:Int? = null,

    val guid:String?,
    var title:String? = null,
    var section:String? = null,
    var contentType:String? = null,
    var thumb:String? = null,
    var pubDate:String? = null,
    var dateAgo:String? = null,
    var site:String? = null,
    var photo:String? = null,
    var from:String? = null,
    var youtube:String? = null
)
