/*
 * Maps a page index to its alias, or "all" when out of range.
 */
package mobile.android.tribun.features.recommendation.presentation

class AliasLookup(
  private val aliases: List<String>,
) : (Int) -> Any {
  override fun invoke(index: Int) = aliases.getOrElse(index) { "all" }
}
