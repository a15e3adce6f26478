package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this without calling the constructor, so a missing JSON key can leave a non-null
 * property null at runtime.
 */
data class Article(

    @SerializedName("Author")
    val author: String,

    @SerializedName("DateAndTime")
    val dateAndTime: Long,

    val guid: String,

    @SerializedName("HeadLine")
    val headLine: String,

    val link: String,

    val mediaCaption: String,

    @SerializedName("MoreLink")
    val moreLink: String,

    val p: String,

    val pubDate: String,

    @SerializedName("PublishedBy")
    val publishedBy: String,

    @SerializedName("SlugLine")
    val slugLine: String,

    val source: String,

    val timeAgo: String,

    val value: String,

    val youtube: String
) {
    enum class SOSMED { INSTAGRAM, TWITTER, TIKTOK }
}
