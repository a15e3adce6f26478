/*
 * Wraps one detail response: the article itself plus its other, recommended, related and tag
 * entries.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so absent
 * keys stay null.
 */
data class DetailNews (
	@SerializedName("detail")
	val detail: Detail? = null,
	@SerializedName("other")
	val other: List<Other>? = null,
	@SerializedName("recommend")
	val recommend: Recommend? = null,
	@SerializedName("related")
	val related: List<Any>? = null,
	@SerializedName("site")
	val site: String? = null,
	@SerializedName("source")
	val source: String? = null,
	@SerializedName("tag")
	val tag: List<Tag>? = null
)
