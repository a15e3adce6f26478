/*
 * Declares a suspend call that loads the configuration section list, wrapped in an ApiResponse.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.ConfigurationSection

interface ConfigurationRepository {
    suspend fun fetchConfigSectonList(): ApiResponse<List<ConfigurationSection>>
}
