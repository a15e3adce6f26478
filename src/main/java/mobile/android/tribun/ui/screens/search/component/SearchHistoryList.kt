/*
 * Renders the recent-search panel. SearchHistoryList collects the view model's history state and
 * requests a load once. It then shows either a small spinner while loading, or a de-duplicated
 * list under a clear-all header. That list holds at most five rows unless expanded, and gets a
 * toggle when there are more than five. HistoryListItem tracks per-row visibility, so a deleted
 * row fades out before its removal callback runs 300 ms later on the app state's coroutine scope.
 * Tapped rows pass their text, URI-encoded, to onItemSelected.
 */
package mobile.android.tribun.ui.screens.search.component

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.local.SearchEntity
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.ui.screens.home.widgets.TitleRowSecond
import mobile.android.tribun.ui.screens.search.SearchViewModel

@Composable
fun SearchHistoryList(
    appState: DorvanoAppState,
    viewModel: SearchViewModel,
    onItemSelected: (String) -> Unit = {},
) {
    // Expansion state survives recomposition and starts collapsed, so long histories first show
    // only five rows.
    val isExpand = remember { mutableStateOf(false) }

    val homeUiState = viewModel.searchHistory.collectAsState()

    val data = homeUiState.value.data
    // Keep only the first entry for each search text
    val uniqueData = remember(data) {
        val seen = HashSet<String?>()
        data.filter { seen.add(it.text) }
    }

    // Keyed on Unit, so loadHistory runs once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadHistory()
    }

    when {
        // Loading is checked first and wins over any data; when not loading and the list is empty,
        // neither branch matches and nothing is drawn.
        homeUiState.value.isLoading -> Box(
            Modifier
                .fillMaxSize()
                .padding(8.dp),
            Alignment.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        }

        uniqueData.isNotEmpty() -> Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // animateContentSize animates the height change over 500 ms when the row count
            // switches between five and all entries.
            Box(
                Modifier
                    .wrapContentSize()
                    .animateContentSize(tween(durationMillis = 500)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    TitleRowSecond(
                        modifier = Modifier,
                        title = "Terakhir Dicari",
                        textButton = "Hapus Semua",
                        onClick = {
                            viewModel.removeAllKeyword()
                        }
                    )

                    // Example: with 8 unique entries, collapsed passes the first 5 and expanded
                    // passes all 8. Removal via the view model happens only for entities with a
                    // non-null id.
                    HistoryListItem(
                        appState,
                        if (uniqueData.size <= 5 || isExpand.value) uniqueData else uniqueData.take(5),
                        onItemSelected,
                        onDelete = { entity -> entity.id?.let { viewModel.removeKeyword(it) } }
                    )
                }
            }

            // The toggle appears only above five entries; with exactly five, all are already shown
            // and no toggle is needed.
            if (uniqueData.size > 5) {
                ExpandToggle(isExpand = isExpand.value) {
                    isExpand.value = !isExpand.value
                }
            }
        }
    }
}

@Composable
fun HistoryListItem(
    appState: DorvanoAppState,
    items: List<SearchEntity>,
    onItemSelected: (String) -> Unit,
    onDelete: (SearchEntity) -> Unit
) {
    // Keyed by row id and only set in this composable, so a key switched to false stays false
    // while this composable remains composed.
    val visibilityMap = remember { mutableStateMapOf<Int, Boolean>() }

    items.forEach { item ->
        val itemId = item.id ?: item.hashCode()
        // New rows default to visible; a row without an id falls back to its hashCode as the key.
        val isVisible = visibilityMap.getOrPut(itemId) { true }

        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(tween(300)) + expandVertically(),
            exit = fadeOut(tween(300)) + shrinkVertically()
        ) {
            // Deleting first hides the row to start its exit animation, and only then schedules
            // the real removal.
            RowSearch(item,
                onClick = { onItemSelected(Uri.encode(it.text)) },
                onDelete = {
                    visibilityMap[itemId] = false
                    appState.coroutineScope.launch {
                        // Matches the 300 ms fadeOut tween, so the entity leaves the list after
                        // the animation finishes.
                        delay(300)
                        onDelete(item)
                    }
                })
        }
    }
}

@Composable
fun RowSearch(
    item: SearchEntity,
    onClick: (SearchEntity) -> Unit = {},
    onDelete: (SearchEntity) -> Unit = {},
) {
    // The whole row is clickable; the trailing IconButton handles its own clicks, so tapping it
    // deletes rather than selects.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick(item) }
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and text the remaining width, keeping the close button
        // visible; long text is cut to two lines with an ellipsis.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.AccessTime, contentDescription = "Time", tint = inActive)
            Spacer(modifier = Modifier.width(8.dp))
            // A null text renders as an empty label.
            Text(
                text = item.text ?: "",
                color = inActive,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        IconButton(onClick = { onDelete(item) }, content = {
            Icon(Icons.Default.Close, contentDescription = "Close", tint = inActive)
        })
    }
}

@Composable
fun ExpandToggle(
    isExpand: Boolean,
    onToggle: () -> Unit,
){
    // Stateless: the label and arrow reflect isExpand, and the parent flips that value through
    // onToggle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable {
                onToggle()
            }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // "Lihat Sedikit" shows when expanded, "Lihat Semua" when collapsed.
        Text(
            text = if (isExpand) "Lihat Sedikit" else "Lihat Semua",
            color = blueTribun,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The arrow points up when expanded and down when collapsed, matching the label.
        Icon(
            imageVector = if (isExpand) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
            contentDescription = "Arrow",
            tint = blueTribun
        )
    }
}
