/*
 * Builds a white top app bar for a video detail screen: a back button on the left, bookmark and
 * share buttons on the right, with the caller owning all state and handling taps.
 */
package nbs.nucleo.android_tribun_player.essential_screen

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nbs.nucleo.android_tribun_player.R

@Composable
fun ToolbarDetailVod(
    modifier: Modifier = Modifier,
    isBookmarked: Boolean,
    onClickGoBack: () -> Unit = {},
    onClickBookmark: () -> Unit = {},
    onClickShare: () -> Unit,
    isLive: Boolean = false,
    isLoading: Boolean = false
){
    // The title slot is empty, so only icons show. When isLive is true the bookmark button is left
    // out. While isLoading is true the share button gets a null icon and the loading flag instead
    // of the share drawable.
    TopAppBar(
        title = { },
        modifier = modifier,
        navigationIcon = {
            ButtonIconAction(
                onClickAction = onClickGoBack,
                imageIcon = R.drawable.ic_back_button
            )
        },
        actions = {
            if (!isLive)
                ButtonIconAction(
                    onClickAction = onClickBookmark,
                    imageIcon = if (isBookmarked) R.drawable.ic_mark_bookmark else R.drawable.bookmark_ic
                )

            ButtonIconAction(
                onClickAction = onClickShare,
                imageIcon = if (isLoading) null else R.drawable.share_ic,
                isLoading = isLoading
            )
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.White
        )
    )
}
