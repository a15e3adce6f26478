/*
 * Gson response model for one recommended figure. Every property is nullable because Gson fills
 * absent JSON keys with null and skips Kotlin's constructor null checks. Gender, status,
 * modifiedBy, avatar and statistics are parsed into their own nested types. displayFullName turns
 * the nullable name fields into one non-null label.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureItem(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("gender")
    val gender: RecommendationFigureGender?,

    @SerializedName("status")
    val status: RecommendationFigureStatus?,

    @SerializedName("kompasUserId")
    val kompasUserId: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("modifiedBy")
    val modifiedBy: RecommendationFigureModifiedBy?,

    @SerializedName("version")
    val version: String?,

    @SerializedName("avatar")
    val avatar: RecommendationAvatar?,

    @SerializedName("birthDate")
    val birthDate: String?,

    @SerializedName("tribunId")
    val tribunId: String?,

    @SerializedName("isFollowed")
    val isFollowed: Boolean?,

    @SerializedName("isKOL")
    val isKOL: Boolean?,

    @SerializedName("statistics")
    val statistics: RecommendationFigureStatistics?
) {
    /**
     * This has no backing field, so Gson neither reads nor writes it. Being outside the primary
     * constructor, it is also left out of equals, hashCode and copy.
     */
    val displayFullName: String
        get() = when {
            // The else branch gets a non-null fullName by smart cast. For example, fullName "  "
            // with email null yields "".
            fullName.isNullOrBlank() -> email.orEmpty()
            else -> fullName
        }
}
