/*
 * Carries content fields for trackContentEvent, which sends null fields as empty strings, while
 * source and contentType default to fixed labels.
 */
package mobile.android.tribun.shared.analytics

data class ContentMeta(
  val contentID: String? = null,
  val title: String? = null,
  val domain: String? = null,
  val section: String? = null,
  val categories: String? = null,
  val tags: List<String>? = null,
  val keywords: String? = null,
  val editor: String? = null,
  val writer: String? = null,
  val source: String = "organic",
  val contentType: String = "Article Interest",
)
