package mobile.android.tribun.model.local

import androidx.room.TypeConverter
import mobile.android.tribun.domain.notification.model.NotificationContentType

/** Room column converters: a notification's content type is stored as its value string. */
class Converters {
    @TypeConverter
    fun fromContentType(type: NotificationContentType): String = type.value

    @TypeConverter
    fun toContentType(value: String): NotificationContentType = NotificationContentType.fromValue(value)
}
