package mobile.android.tribun.data

/**
 * status is Any? so any status type fits; data has no default and must be supplied.
 */
data class ApiResponse<T>(
    val status: Any? = null,
    val message: String? = null,
    val data: T
)
