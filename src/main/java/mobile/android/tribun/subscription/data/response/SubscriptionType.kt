/*
 * Holds the small id-and-name pair that Gson fills in for SubscriptionItem.type.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionType(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
