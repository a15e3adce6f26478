/*
 * The nested type of a history item, read as a numeric id and a name.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryType(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,
)
