/*
 * Reads the services menu JSON from the remote config source and parses it with Gson into a
 * ServicesMenuResponse. It then returns the active entries converted to domain menus. A blank
 * config yields an empty list without parsing.
 */
package mobile.android.tribun.features.services.data

import com.google.gson.Gson
import javax.inject.Inject
import mobile.android.tribun.features.services.data.mapper.toDomain
import mobile.android.tribun.features.services.data.model.ServicesMenuResponse
import mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource
import mobile.android.tribun.features.services.domain.model.ServicesMenu
import mobile.android.tribun.features.services.domain.repository.ServicesRepository

class ServicesRepositoryImpl @Inject constructor(
    private val dataSource: RemoteConfigDataSource,
    private val gson: Gson,
) : ServicesRepository {
    override fun getServiceMenu(): List<ServicesMenu> {
        val json = dataSource.getServicesMenuConfig()

        if (json.isBlank()) {
            return emptyList()
        }

        val dto = gson.fromJson(json, ServicesMenuResponse::class.java)
        // Items whose active flag is false or null are dropped first, then any the mapper rejects;
        // for a repeated id the first surviving item is kept.
        return dto.data
            .filter { it.active == true }
            .mapNotNull { it.toDomain() }
            .distinctBy { it.id }
    }
}
