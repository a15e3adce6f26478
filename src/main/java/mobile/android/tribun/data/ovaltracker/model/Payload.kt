/*
 * Holds string content attributes for a tracker event, mapped to JSON by Gson under keys identical
 * to the property names.
 */
package mobile.android.tribun.data.ovaltracker.model

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties are nullable Strings without defaults, so Kotlin callers must pass each
 * one, and JSON keys that are absent read as null.
 */
data class Payload(
    @SerializedName("categories")
    val categories: String?,
    @SerializedName("contentID")
    val contentID: String?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("domain")
    val domain: String?,
    @SerializedName("editor")
    val editor: String?,
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("kmpID")
    val kmpID: String?,
    @SerializedName("section")
    val section: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("writer")
    val writer: String?
)
