/*
 * Hands the repository's services menu to callers unchanged; operator invoke lets ServiceViewModel
 * call it like a function.
 */
package mobile.android.tribun.features.services.domain.usecase

import javax.inject.Inject

import mobile.android.tribun.features.services.domain.model.ServicesMenu
import mobile.android.tribun.features.services.domain.repository.ServicesRepository

class GetServicesMenuUseCase @Inject constructor(
    private val repository: ServicesRepository
) {
    operator fun invoke(): List<ServicesMenu> =
        repository.getServiceMenu()
}
