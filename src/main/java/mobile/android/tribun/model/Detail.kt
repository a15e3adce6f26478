/*
 * Holds one article's detail as parsed by Gson from JSON, with each property bound through
 * @SerializedName to its exact key, including mixed-case keys such as "HeadLine" and
 * "comment_count", so renaming a property leaves the mapping intact. Every property is nullable,
 * and none has a default, so each must be passed when the class is built in code.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike pubDate and timeAgo, which are strings, dateAndTime is a Long, while commentCount arrives
 * as a string that callers must parse before using it as a number.
 */
data class Detail(
    @SerializedName("Author")
	val author: String? ,
    @SerializedName("comment_count")
	val commentCount: String? ,
    @SerializedName("copyright")
	val copyright: String? ,
    @SerializedName("CopyrightLine")
	val copyrightLine: String? ,
    @SerializedName("DateAndTime")
	val dateAndTime: Long? ,
    @SerializedName("guid")
	val guid: String? ,
    @SerializedName("HeadLine")
	val headLine: String? ,
    @SerializedName("hl1")
	val hl1: String? ,
    @SerializedName("link")
	val link: String? ,
    @SerializedName("logo")
	val logo: String? ,
    @SerializedName("mediaCaption")
	val mediaCaption: String? ,
    @SerializedName("MoreLink")
	val moreLink: String? ,
    @SerializedName("p")
	val p: String? ,
    @SerializedName("pubDate")
	val pubDate: String? ,
    @SerializedName("PublishedBy")
	val publishedBy: String? ,
    @SerializedName("section_title")
	val sectionTitle: String? ,
    @SerializedName("SlugLine")
	val slugLine: String? ,
    @SerializedName("source")
	val source: String? ,
    @SerializedName("timeAgo")
	val timeAgo: String? ,
    @SerializedName("value")
	val value: String? ,
    @SerializedName("youtube")
	val youtube: String?
)
