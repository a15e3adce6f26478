/*
 * Draws a top app bar with a white background, a bold title in the middle, a button on the left
 * that calls navigateUp and a button on the right that calls navigateToSettings. The caller
 * handles navigation, and this function only passes the clicks on to those two lambdas.
 */
package mobile.android.tribun.features.notification.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.TribunColor

/**
 * The modifier is set on the TopAppBar alone. The title and buttons start from a new Modifier, so
 * any padding the caller adds does not reach them.
 */
@Composable
fun NotificationAppBar(
    modifier: Modifier,
    title: String,
    navigateUp: () -> Unit,
    navigateToSettings: () -> Unit
) {
    // Only the container color is changed here, and every other color stays at the
    // TopAppBarDefaults value.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = TribunColor.White
    )

    // The title Box takes 90% of the title slot's width and centers the text within that, not
    // within the full bar.
    TopAppBar(
        title = { Box(
            modifier = Modifier.fillMaxWidth(0.9f),
            contentAlignment = Alignment.Center
        ) {
            // The explicit fontSize and fontWeight take precedence over the size and weight from
            // titleMedium.
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                style = MaterialTheme.typography.titleMedium
            )
        }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = { navigateUp() },
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(35.dp)
            ) {

            }
        },
        actions = {
            IconButton(
                onClick = { navigateToSettings() },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(35.dp),
            ) {

            }
        },
        colors = colors
    )
}
