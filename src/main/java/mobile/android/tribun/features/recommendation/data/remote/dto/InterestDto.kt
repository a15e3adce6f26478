/*
 * Gson-mapped interest item where every field is nullable with a null default, so absent JSON keys
 * leave it null.
 */
package mobile.android.tribun.features.recommendation.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InterestDto(
  @SerializedName("thumbnail") val thumbnail: String? = null,
  @SerializedName("is_selected") val isSelected: Int? = null,
  @SerializedName("alias") val alias: String? = null,
  @SerializedName("title") val title: String? = null
)
