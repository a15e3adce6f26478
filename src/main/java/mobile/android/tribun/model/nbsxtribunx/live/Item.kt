/*
 * Gson deserializes one entry into Item, nesting same-package types such as Editor, Host, Playback
 * and Producer beside shared common types and a vod Video. Counts such as currentViews and
 * totalViews arrive as strings, while publishedOffset is an Int; timestamps stay raw strings, so
 * callers must parse them before comparing or formatting.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover
import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Region
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.Tag
import mobile.android.tribun.model.nbsxtribunx.vod.Video

/**
 * Gson fills fields by reflection and does not enforce Kotlin nullability, so ads and category can
 * still hold null when their keys are missing; ads, typed Any, becomes whatever Gson builds from
 * the raw JSON, such as a map for an object or a Double for a number.
 */
data class Item(
    @SerializedName("ads")
    val ads: Any,
    @SerializedName("category")
    val category: Category,
    @SerializedName("config")
    val config: Config?,
    @SerializedName("cover")
    val cover: Cover?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("currentViews")
    val currentViews: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("editor")
    val editor: Editor?,
    @SerializedName("host")
    val host: Host?,
    @SerializedName("isSponsored")
    val isSponsored: Boolean?,
    @SerializedName("modifiedBy")
    val modifiedBy: ModifiedBy?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("playback")
    val playback: Playback?,
    @SerializedName("producer")
    val producer: Producer?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("publishedOffset")
    val publishedOffset: Int?,
    @SerializedName("region")
    val region: Region?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("tags")
    val tags: List<Tag>?,
    @SerializedName("totalViews")
    val totalViews: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("video")
    val video: Video?,
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("isLive")
    val isLive: Boolean?
)
