/*
 * Draws a white top app bar with a single-line title and a leading back-arrow button that calls
 * the caller's navigateUp lambda. The composable holds no state of its own. The caller supplies
 * the title text and decides what going back does.
 */
package mobile.android.tribun.features.loyalty.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoyaltyAppBar(
    title: String,
    navigateUp: () -> Unit,
) {
    // The title box fills 90% of the width the title slot allows, and the text is centred within
    // that box rather than across the whole bar.
    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth(0.9f), contentAlignment = Alignment.Center) {
                // The explicit fontSize and fontWeight override the same fields of titleMedium. A
                // title too long for one line is cut off with an ellipsis.
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        },
        navigationIcon = {
            IconButton(
                modifier =
                    Modifier
                        .padding(horizontal = 5.dp)
                        .size(40.dp),
                onClick = navigateUp,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "go back",
                    )
                },
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
    )
}
