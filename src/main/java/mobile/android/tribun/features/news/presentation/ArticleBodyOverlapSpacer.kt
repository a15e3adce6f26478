/*
 * Builds a LazyListScope block that adds one list item holding an empty Spacer as tall as
 * overlapHeaderBy.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private fun article_ArticleBodyOverlapSpacer(
    overlapHeaderBy: Dp,
): LazyListScope.() -> Unit =
    {
        // Spacer that reuses the transparent header overlap height
        item {
            // With overlapHeaderBy of 0.dp the item is still added but takes no vertical space.
            Spacer(
                modifier = Modifier.height(overlapHeaderBy),
            )
        }
    }
