/*
 * Wraps event loading as an injectable callable: invoking the use case delegates straight to
 * GedeRepository.getEventList and returns its Resource unchanged.
 */
package mobile.android.tribun.domain.usecase

import javax.inject.Inject

import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.domain.repository.GedeRepository
import mobile.android.tribun.shared.common.Resource

class GetEventUseCase @Inject constructor(private val repository: GedeRepository) {
    suspend operator fun invoke(): Resource<List<Event>> {
        return repository.getEventList()
    }
}
