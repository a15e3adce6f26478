package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * One news section from the configuration list: its alias (the key used in requests), title,
 * thumbnail, and whether it is offered during onboarding (isOnboard == 1); pathApi and
 * typePathApi ("topic", "tag") say which API path loads its news.
 */
data class ConfigurationSection(
    @SerializedName("alias") val alias: String,
    @SerializedName("title") val title: String,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("is_onboard") val isOnboard: Int?,
    @SerializedName("path_api") val pathApi: String? = null,
    @SerializedName("type_path_api") val typePathApi: String? = null
)
