/*
 * Holds a file-private callback that takes a Compose TextLayoutResult and ignores it.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.ui.text.TextLayoutResult

private val HighlightedHashtagTextLayout: (TextLayoutResult) -> Unit = {}
