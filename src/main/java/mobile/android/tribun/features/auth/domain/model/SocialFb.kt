/*
 * Holds an id, email and name as non-null strings with no defaults.
 */
package mobile.android.tribun.features.auth.domain.model

data class SocialFb(
    val id: String,
    val email: String,
    val name: String
)
