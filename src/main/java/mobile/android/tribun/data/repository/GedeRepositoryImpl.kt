package mobile.android.tribun.data.repository

import javax.inject.Inject
import mobile.android.tribun.data.mapper.toDomainList
import mobile.android.tribun.data.remote.GedeApi
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.domain.repository.GedeRepository
import mobile.android.tribun.shared.common.Resource
import mobile.android.tribun.shared.common.utils.NetworkUtils

class GedeRepositoryImpl @Inject constructor(
    private val api: GedeApi
) : GedeRepository {

    override suspend fun getEventList(): Resource<List<Event>> {
        val apiResource = NetworkUtils.safeApiCall(call = { api.getListEvent() })

        return when (apiResource) {
            is Resource.Success -> Resource.Success(apiResource.data.toDomainList())
            is Resource.Error -> apiResource
            Resource.Loading -> Resource.Loading
        }
    }
}
