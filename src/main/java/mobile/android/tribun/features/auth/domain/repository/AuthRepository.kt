/*
 * Contract for a suspending check of whether a user is logged in.
 */
package mobile.android.tribun.features.auth.domain.repository

interface AuthRepository {
    suspend fun isLoggedIn(): Boolean
}
