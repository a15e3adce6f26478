/*
 * Gson metadata holding the selected sections; the list defaults to empty but stays nullable.
 */
package mobile.android.tribun.features.news.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SectionsMeta(
    @SerializedName("section_selected") val sectionSelected: List<SectionSelectedDto>? = emptyList()
)
