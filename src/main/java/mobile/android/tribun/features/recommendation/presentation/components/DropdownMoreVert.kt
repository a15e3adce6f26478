/*
 * Draws a more-options button that opens a popup menu with a bookmark item and a share item.
 * Whether the menu is open is kept inside this composable, while the caller supplies the loading
 * and bookmark flags and both actions. Each menu item closes the menu first and then runs its
 * callback.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.components.RoundedIconAction

/**
 * The caller cannot open or close the menu, because the only state held here is the private
 * expansion flag.
 */
@Composable
fun DropdownMoreVert(
    modifier: Modifier = Modifier.Companion,
    isLoading: Boolean,
    isBookmarked: Boolean,
    onBookmarkToggle: () -> Unit,
    onShare: () -> Unit
) {
    // remember keeps the flag across recompositions, and it starts out false each time the
    // composable enters composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // The Box gives the DropdownMenu a parent to position against, so the popup opens at the
    // button's top-start corner.
    Box(modifier = modifier, contentAlignment = Alignment.Companion.TopStart) {
        // The arguments are positional: the click handler that opens the menu, the icon resource,
        // and isLoading.
        RoundedIconAction(
            { menuExpanded = true },
            R.drawable.more_vert,
            isLoading
        )
        // A tap outside or a back press calls onDismissRequest, which clears the flag. A tonal
        // elevation of zero keeps the white container untinted.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color.Companion.White,
            tonalElevation = 0.dp,
            shadowElevation = 8.dp
        ) {
            // The item is icon-only because its text is empty. When isBookmarked is true it shows
            // ic_mark_bookmark, and otherwise bookmark_ic.
            DropdownMenuItem(
                text = { },
                onClick = {
                    menuExpanded = false
                    onBookmarkToggle()
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(if (isBookmarked) R.drawable.ic_mark_bookmark else R.drawable.bookmark_ic),
                        contentDescription = null,
                        tint = Color(0xFF52575C)
                    )
                },
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            )

            // The divider uses the icons' gray at half opacity.
            HorizontalDivider(
                modifier = Modifier.Companion.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFF52575C).copy(alpha = 0.5f)
            )

            // Sharing is disabled and shows a progress indicator while loading
            DropdownMenuItem(
                text = { },
                onClick = {
                    menuExpanded = false
                    onShare()
                },
                trailingIcon = {
                    if (isLoading) CircularProgressIndicator(
                        modifier = Modifier.Companion.size(18.dp),
                        strokeWidth = 2.dp
                    )
                    else Icon(
                        painter = painterResource(R.drawable.share_ic),
                        contentDescription = null,
                        tint = Color(0xFF52575C)
                    )
                },
                enabled = !isLoading,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }
}
