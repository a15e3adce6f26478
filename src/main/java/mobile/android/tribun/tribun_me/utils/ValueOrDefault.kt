package mobile.android.tribun.tribun_me.utils

/**
 * Call forms of the null-default helpers in Common_Extension for callers that pass the value as
 * an argument instead of a receiver.
 */
fun getValueOrEmpty(value: String?): String = value.getValueOrEmpty()

fun <T> getValueOrEmpty(value: List<T>?): List<T> = value.getValueOrEmpty()

fun getValueOrZero(value: Int?): Int = value.getValueOrZero()
