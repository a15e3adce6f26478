/*
 * Gson model of a user's subscription, nesting status, provider state, plan information and a
 * benefit list; every field is nullable, so a key missing from the JSON leaves null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserSubscription(
    @SerializedName("subscribedAt")
    val subscribedAt: String?,

    @SerializedName("status")
    val status: SubscriptionStatus?,

    @SerializedName("providerState")
    val providerState: String?,

    @SerializedName("information")
    val information: SubscriptionInformation?,

    @SerializedName("benefits")
    val benefits: List<SubscriptionBenefit>?,

    @SerializedName("planInformation")
    val planInformation: SubscriptionPlanInformation?
)
