/*
 * Holds one item of the vod model as Gson builds it from JSON, with nested objects for category,
 * people, region, status, tags, the source video and its playback formats. Every property is
 * nullable, so any key absent from the JSON leaves that property null and callers must check each
 * one before use.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover
import mobile.android.tribun.model.nbsxtribunx.common.Editor
import mobile.android.tribun.model.nbsxtribunx.common.Host
import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Producer
import mobile.android.tribun.model.nbsxtribunx.common.Region
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.Tag

/**
 * Gson matches JSON keys through the SerializedName strings, not the Kotlin names, so renaming a
 * property is harmless but editing an annotation breaks parsing; videoPlayback reads the key
 * playback. Timestamps and totalViews stay raw strings.
 */
data class Item(
    @SerializedName("category") val category: Category?,
    @SerializedName("cover") val cover: Cover?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("editor") val editor: Editor?,
    @SerializedName("host") val host: Host?,
    @SerializedName("isSponsored") val isSponsored: Boolean?,
    @SerializedName("modifiedBy") val modifiedBy: ModifiedBy?,
    @SerializedName("name") val name: String?,
    @SerializedName("producer") val producer: Producer?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("publishedOffset") val publishedOffset: Int?,
    @SerializedName("region") val region: Region?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("status") val status: Status?,
    @SerializedName("tags") val tags: List<Tag>?,
    @SerializedName("totalViews") val totalViews: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("video") val video: Video?,
    @SerializedName("playback") val videoPlayback: VideoPlayback?,
    @SerializedName("xid") val xid: String?
)
