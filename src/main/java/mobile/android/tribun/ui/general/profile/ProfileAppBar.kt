/*
 * Draws the profile screen's top bar, with a fixed "My Profile" title in the theme's
 * headlineMedium style and a back-arrow button that calls the caller's navigateUp callback. It
 * holds no state of its own, and the caller's modifier goes only to the TopAppBar.
 */
package mobile.android.tribun.ui.general.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is needed for the call to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileAppBar(
    modifier: Modifier, navigateUp: () -> Unit
) {

    TopAppBar(
        modifier = modifier, title = {
            Text(
                text = "My Profile",
                style = MaterialTheme.typography.headlineMedium,
            )
        },
        navigationIcon = {
            IconButton(
                modifier = Modifier.size(48.dp),
                onClick = navigateUp,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null
                )
            }
        },
    )
}
