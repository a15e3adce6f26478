/*
 * Loads the configuration section list through SafeApiRequest.apiRequest and times the call with a
 * Firebase Performance custom trace.
 */
package mobile.android.tribun.repositories

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.ConfigurationSection
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest

class ConfigurationRepositoryImpl @Inject constructor(private val newDorvaNoApi: NewDorvaNoApi) : SafeApiRequest(),
    ConfigurationRepository {
    override suspend fun fetchConfigSectonList(): ApiResponse<List<ConfigurationSection>> {
        // A new trace is created on every call, so concurrent fetches are measured separately.
        val trace =
            Trace.create(TASK_LIST_CONFIGURATION_SECTION)
        trace.start()
        try {
            return apiRequest { newDorvaNoApi.getListConfigSection() }
        } finally {
            trace.stop()
        }
    }

    companion object {
        const val TASK_LIST_CONFIGURATION_SECTION = "task_list_configuration_section"
    }
}
