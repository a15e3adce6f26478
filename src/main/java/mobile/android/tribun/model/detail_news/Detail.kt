/*
 * Holds one news article's detail as Gson maps it from snake_case JSON keys. Every field has a
 * Kotlin default (empty string, zero, empty list, or null for shareUrl). The share link is taken
 * from shareUrl when it is present and from the article url otherwise.
 */
package mobile.android.tribun.model.detail_news

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("editor_by")
    val editorBy: String = "",
    @SerializedName("foto")
    val foto: String = "",
    @SerializedName("foto_caption")
    val fotoCaption: String = "",
    @SerializedName("fulltexts")
    val fulltexts: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("publish_date")
    val publishDate: String = "",
    @SerializedName("section_title")
    val sectionTitle: String = "",
    @SerializedName("site")
    val site: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("tagging")
    val tagging: List<Tagging>? = listOf(),
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("written_by")
    val writtenBy: String = "",
    @SerializedName("category_title")
    val categoryTitle: String = "",
    @SerializedName("alias")
    val alias: String = "",
    @SerializedName("share_url")
    val shareUrl: String? = null
) {
    /**
     * Uses the elvis operator, so only a null shareUrl falls back to url; an empty-string shareUrl
     * is still returned as is.
     */
    fun fallbackShareUrl(): String {
        return shareUrl ?: url
    }
}
