/*
 * Exposes the repository's suspending login check as a use case that can be injected.
 */
package mobile.android.tribun.features.auth.domain.usecase

import javax.inject.Inject

import mobile.android.tribun.features.auth.domain.repository.AuthRepository

class GetLoggedInUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    /**
     * The invoke operator lets callers write useCase() from a coroutine, and it returns the
     * repository's answer unchanged.
     */
    suspend operator fun invoke(): Boolean = repository.isLoggedIn()
}
