package mobile.android.tribun.tribun_me.data.service

/**
 * Custom exception for Dorvano errors, with an optional error body.
 */
class DorvanoException(
    message: String,
    val errorBody: String? = null
) : Exception(message)
