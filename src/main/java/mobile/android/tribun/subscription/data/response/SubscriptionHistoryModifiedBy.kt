/*
 * Holds the id, full name and role nested under an item's modifiedBy key, each null if absent.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryModifiedBy(
    @SerializedName("id")
    val id: String?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("role")
    val role: String?,
)
