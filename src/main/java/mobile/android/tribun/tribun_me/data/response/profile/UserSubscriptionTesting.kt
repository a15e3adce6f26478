/*
 * Gson model holding the same first four subscription fields as UserSubscription, without benefits
 * or plan information; all fields are nullable.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserSubscriptionTesting(
    @SerializedName("subscribedAt")
    val subscribedAt: String?,

    @SerializedName("status")
    val status: SubscriptionStatus?,

    @SerializedName("providerState")
    val providerState: String?,

    @SerializedName("information")
    val information: SubscriptionInformation?
)
