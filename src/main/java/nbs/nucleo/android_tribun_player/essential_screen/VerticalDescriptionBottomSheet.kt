/*
 * Bottom sheet with a short video's full details. The header shows the title and a meta line,
 * built by dropping missing or blank parts and joining the rest with a dot. Below it are the
 * description and a wrapping row of tags. Each tag shows its name but passes its slug to
 * onTagClick. Dismissing runs only onDismiss, so the caller decides when to stop showing the
 * sheet.
 */
package nbs.nucleo.android_tribun_player.essential_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical

/**
 * The description of a short video: its title, category, views and publish time, the full text,
 * and its tags. A tag tap hands the tag's slug to onTagClick; swipe-down or a scrim tap calls
 * onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun VerticalDescriptionBottomSheet(
    video: VideoWrapperVertical,
    onTagClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet at full height, with no half-open stop on the way.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // The scroll sits inside the sheet, so a long description scrolls in place instead of
        // growing past the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(text = video.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // listOfNotNull drops a null category name or publish time, and the filter drops blank
            // ones. The views part is never blank. Example: no category, 120 views and a publish
            // time of "2 jam lalu" give "120 views  •  2 jam lalu".
            Text(
                text = listOfNotNull(video.category?.name, "${video.totalViews} views", video.publishedAt)
                    .filter { it.isNotBlank() }
                    .joinToString("  \u2022  "),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
                modifier = Modifier.padding(vertical = 8.dp)
            )
            Text(text = video.description, style = MaterialTheme.typography.bodyMedium)
            FlowRow(modifier = Modifier.padding(vertical = 12.dp)) {
                // Null tags draw an empty row instead of failing.
                video.tags.orEmpty().forEach { tag ->
                    Text(
                        text = "#${tag.name}",
                        color = Color(0xFF0066B3),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 4.dp)
                            .clickable { onTagClick(tag.slug) }
                    )
                }
            }
        }
    }
}
