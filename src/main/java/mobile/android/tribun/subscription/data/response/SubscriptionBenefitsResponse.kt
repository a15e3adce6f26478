package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover
import mobile.android.tribun.tribun_me.data.response.profile.SubscriptionBenefit

/** Benefits of the premium subscription, listed on the subscription landing screen. */
data class SubscriptionBenefitsResponse(
    @SerializedName("benefits") val benefits: List<SubscriptionBenefit>?,
    /** Header of the landing screen: its cover image and title. */
    @SerializedName("content") val content: SubscriptionBenefitContent? = null
)

data class SubscriptionBenefitContent(
    @SerializedName("title") val title: String?,
    @SerializedName("cover") val cover: Cover?
)
