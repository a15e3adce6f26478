/*
 * Gson model of a tracker event record that maps snake_case JSON keys onto camelCase properties.
 * Every property is nullable, so a key missing from the JSON leaves its property null.
 */
package mobile.android.tribun.data.ovaltracker.model

import com.google.gson.annotations.SerializedName

/**
 * Gson parses the nested payload, user_agent_ch and xtra objects into their own types.
 */
data class OvalAppData(
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("ovaluuid")
    val ovaluuid: String?,
    @SerializedName("ovaluuids")
    val ovaluuids: String?,
    @SerializedName("payload")
    val payload: Payload?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("timestamp_unix")
    val timestampUnix: String?,
    @SerializedName("user_agent")
    val userAgent: String?,
    @SerializedName("user_agent_ch")
    val userAgentCh: UserAgentCh?,
    @SerializedName("xtra")
    val xtra: Xtra?
)
