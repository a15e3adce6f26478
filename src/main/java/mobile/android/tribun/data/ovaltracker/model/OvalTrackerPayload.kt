/*
 * Gson model of a tracker event with a default for every property. Callers can set only the fields
 * they need, leaving the other strings empty and the map and xtra null.
 */
package mobile.android.tribun.data.ovaltracker.model

import com.google.gson.annotations.SerializedName

data class OvalTrackerPayload(
    @SerializedName("ovaluuid")
    val ovaluuid: String? = "",
    @SerializedName("ovaluuids")
    val ovaluuids: String? = "",
    @SerializedName("account_id")
    val accountId: String? = "",
    @SerializedName("action")
    val action: String? = "",
    @SerializedName("payload")
    val payload: Map<String, String>? = null,
    @SerializedName("event_id")
    val eventId: String? = "",
    @SerializedName("referrals")
    val referral: String? = "",
    @SerializedName("timestamp")
    val timestamp: String? = "",
    @SerializedName("xtra")
    val xtra: Xtra? = null,
    @SerializedName("user_agent")
    val userAgent: String? = "",
    @SerializedName("partner_id")
    val partnerId: String? = ""
)
