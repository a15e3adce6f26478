package mobile.android.tribun.features.auth.data

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.domain.repository.AuthRepository

class AuthRepositoryImpl @Inject constructor(
    private val userPreference: UserPreference
) : AuthRepository {
    /**
     * Reads only the first session emitted; an empty flow or an empty session means logged out.
     */
    override suspend fun isLoggedIn(): Boolean = withContext(Dispatchers.IO) {
        !userPreference.flowSessionUser.firstOrNull().isNullOrEmpty()
    }
}
