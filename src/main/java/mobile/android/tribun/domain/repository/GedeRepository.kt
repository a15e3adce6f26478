/*
 * Declares a single suspending call that loads the event list wrapped in a Resource.
 */
package mobile.android.tribun.domain.repository

import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.shared.common.Resource

interface GedeRepository {
    suspend fun getEventList(): Resource<List<Event>>
}
