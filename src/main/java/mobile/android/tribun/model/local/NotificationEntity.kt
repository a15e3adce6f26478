/*
 * Row of the notifications table; isRead decides whether the DAO's unread queries return it.
 */
package mobile.android.tribun.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import mobile.android.tribun.domain.notification.model.NotificationContentType

@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id:Int=0,
    val guid:String,
    val title:String,
    val body:String,
    val imageUrl:String?,
    val date:String,
    val contentType: NotificationContentType,
    val kanal:String,
    val site:String,
    val isRead:Boolean=false,
    val url:String?,
    val type: String?,
    val version: String?
)
