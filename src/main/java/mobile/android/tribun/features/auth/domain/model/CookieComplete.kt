/*
 * Holds a status flag and a message, plus a token that defaults to null.
 */
package mobile.android.tribun.features.auth.domain.model

data class CookieComplete(
    val status: Boolean,
    val message: String,
    val token: String? = null
)
