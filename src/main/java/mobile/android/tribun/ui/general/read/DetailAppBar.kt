/*
 * Builds the detail screen's top bar with a back button and three action icons. The bookmark icon
 * first asks DetailViewModel to add a bookmark and then reports DetailAction.BOOKMARKED to the
 * caller. The share icon reads the view model's currentDetail and, when it is present, sends its
 * moreLink through the system share chooser.
 */
package mobile.android.tribun.ui.general.read

import android.content.Intent
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import mobile.android.tribun.viewmodels.DetailViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailAppBar(
    modifier: Modifier, viewmodel: DetailViewModel, canNavigateBack: Boolean,
    onClick: (DetailAction) -> Unit, navigateUp: () -> Unit
) {
    // Captured during composition because LocalContext can only be read there; the share click
    // lambda uses it later to start the chooser activity.
    val context = LocalContext.current

    TopAppBar(modifier = modifier, title = {
        Text(
            text = "Detail",
            style = MaterialTheme.typography.headlineMedium,
        )
    }, navigationIcon = {
        IconButton(
            modifier = Modifier.size(48.dp),
            onClick = navigateUp,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null
            )
        }
    }, actions = {
        IconButton(onClick = {
            viewmodel.addBookmark()
            onClick(DetailAction.BOOKMARKED)
        }) {
            Icon(
                imageVector = Icons.Outlined.Bookmark,
                contentDescription = null
            )
        }
        IconButton(onClick = {
            val details = viewmodel.currentDetail
            details?.let {
                // Runs only when currentDetail is non-null, so tapping share before a detail is
                // loaded does nothing.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, details.moreLink)
                    // The plain-text type lets any app that accepts text offer itself as a share
                    // target.
                    type = "text/plain"
                }
                // A null title leaves the chooser with the system's default heading.
                context.startActivity(Intent.createChooser(sendIntent, null))
            }
        }) {
            Icon(
                imageVector = Icons.Outlined.Share,
                contentDescription = null
            )
        }
        IconButton(onClick = {  }) {
            Icon(
                imageVector = Icons.Outlined.MoreVert,
                contentDescription = null
            )
        }
    })
}
