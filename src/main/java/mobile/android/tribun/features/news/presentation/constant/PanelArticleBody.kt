/*
 * Declares the two sizing modes, Half and Expanded, for the article body panel.
 */
package mobile.android.tribun.features.news.presentation.constant

enum class PanelArticleBody { Half, Expanded }
