/*
 * Draws a transparent Material 3 top bar for the article detail screen, with a back button and
 * three action buttons for font size, bookmark and share. It keeps no state of its own: the caller
 * passes the loading and bookmark flags and receives each tap through a callback.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.R
import mobile.android.tribun.ui.widgets.ButtonIconAction

/**
 * The bookmark icon switches between two drawables according to isBookmarked, so the caller must
 * pass the current value on each recomposition.
 */
@Composable
fun TopBarArticleDetail(
    modifier: Modifier,
    onBack: () -> Unit,
    fontSetting: () -> Unit,
    onBookmark: () -> Unit,
    onShare: () -> Unit,
    isLoading: Boolean,
    isBookmarked: Boolean,
) {
    // The empty title leaves only the icons, and both container colors are transparent so the bar
    // stays see-through even after content scrolls beneath it.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            ButtonIconAction({ onBack() }, imageIcon = R.drawable.ic_back_button)
        },
        actions = {
            ButtonIconAction({ fontSetting() }, imageIcon = R.drawable.font_size)
            ButtonIconAction(
                { onBookmark() },
                imageIcon = if (isBookmarked) R.drawable.ic_mark_bookmark else R.drawable.bookmark_ic
            )
            // The share button shows a progress state instead of its icon while loading
            ButtonIconAction(
                { onShare() },
                imageIcon = if (isLoading) null else R.drawable.share_ic,
                isLoading = isLoading
            )
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent
        )
    )
}
