/*
 * Holds nullable content identity fields, with contentType defaulting to Article.
 */
package mobile.android.tribun.shared.analytics

data class ContentLite(
  val contentID: String? = null,
  val title: String? = null,
  val domain: String? = null,
  val contentType: String = "Article",
)
