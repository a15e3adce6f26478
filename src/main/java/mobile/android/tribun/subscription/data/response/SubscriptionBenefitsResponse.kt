package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.tribun_me.data.response.profile.SubscriptionBenefit

/** Benefits of the premium subscription, listed on the subscription landing screen. */
data class SubscriptionBenefitsResponse(
    @SerializedName("benefits") val benefits: List<SubscriptionBenefit>?
)
