/*
 * Defaults let Kotlin callers build a tag with empty alias and title and no id.
 */
package mobile.android.tribun.model.detail_news

import com.google.gson.annotations.SerializedName

data class Tagging(
    @SerializedName("alias")
    val alias: String = "",

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String = ""
)
