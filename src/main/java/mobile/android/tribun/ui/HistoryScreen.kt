/*
 * Renders a reading history as a paged list grouped by read date, along with row layouts for
 * article and video entries. HistoryScreen collects the paging flow from the view model and shows
 * a loading or empty state. It then walks the loaded items, buckets their indices by read date,
 * and emits one sticky header and one HistoryGroup item per date. ItemHistory and ItemHistoryVideo
 * each send taps on the text or image to onSelected and taps on the icon button to onShowAlert
 * with the entry id. Grid is a generic helper that lays pre-chunked rows out with equal-width
 * cells.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.local.HistoryEntity
import mobile.android.tribun.ui.general.LoadingScreen
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.viewmodels.AppViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryScreen(
    modifier: Modifier,
    appViewModel: AppViewModel,
    onHistorySelected: (HistoryEntity) -> Unit,
    onShowAlert: (Int) -> Unit,
){
    val data = appViewModel.histories
    // The collected items stay subscribed to the paging flow across recompositions, and itemCount
    // is read from them on every recomposition.
    val lazyPagingItems = data.collectAsLazyPagingItems()

    val size = lazyPagingItems.itemCount

    // Only the refresh load shows the spinner, not appends. These branches draw alongside the
    // LazyColumn below, not instead of it: the LazyColumn is emitted in every case and is simply
    // empty when size is 0.
    if(lazyPagingItems.loadState.refresh == LoadState.Loading){
        LoadingScreen(modifier = Modifier.fillMaxSize())
    } else if (size == 0) {
        NotFound(modifier = Modifier)
    }

    LazyColumn {
        // Group item indices by the date they were read
        val map = mutableMapOf<String, MutableList<Int>>()
        // dateIn holds the date of the current run of items. Each item's date is compared against
        // it so that consecutive items with the same date share one index list.
        var dateIn: String? = null
        for (index in 0 until size) {
            // peek reads an item without triggering further page loads and returns null for
            // unloaded placeholders, which are skipped.
            val history = lazyPagingItems.peek(index)
            if (history != null) {
                val dateRead = history.dateRead
                Log.d("HISTORY","dataRead $dateRead")

                // A new bucket starts whenever the date differs from the previous loaded item's
                // date. Assigning a fresh list replaces any earlier bucket for that date, so the
                // grouping relies on same-date items arriving next to each other. For example,
                // dates A, A, B give {A=[0,1], B=[2]}.
                if (dateIn == null || dateRead != dateIn) {
                    map[dateRead!!] = mutableListOf()
                    dateIn = dateRead
                }

                map[dateIn]?.add(index)
            }
        }

        // mutableMapOf keeps insertion order, so headers appear in the order dates were first met.
        // Each date yields a sticky header keyed by the date and a single item holding all its
        // indices. Because map keys are unique, both LazyColumn keys are unique per date.
        map.forEach { (date,idx) ->
            stickyHeader(date) {
                HistoryDateHeader(
                    dateRead = date
                )
            }
            item(key = "$date-history") {
                HistoryGroup(
                    idx,
                    lazyPagingItems,
                    onShowAlert,
                    onHistorySelected
                )
            }
        }

    }
}
/**
 * Renders each inner list of chunks as one Row and gives every cell a width fraction of 1/(rowSize
 * - columnIndex). A Row measures children one after another against the space left, so the cells
 * come out equal. With rowSize 3, cell 0 takes 1/3 of the row, cell 1 takes 1/2 of the remaining
 * two thirds, and cell 2 takes all that is left. At columnIndex equal to rowSize the fraction is
 * infinite, outside fillMaxWidth's 0 to 1 range, so rows hold at most rowSize items.
 */
@Composable
fun <T> Grid(
    rowSize: Int = 1,
    chunks: List<List<T>>,
    content: @Composable (
        rowIndex: Int,
        columnIndex: Int,
        item: T,
        modifier: Modifier
    ) -> Unit
) {
    chunks.forEachIndexed { index, rows ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            rows.forEachIndexed { columnIndex, column ->
                content(
                    index,
                    columnIndex,
                    column,
                    Modifier.fillMaxWidth(1f / (rowSize - columnIndex))
                )
            }
        }
    }
}

/**
 * Article row: a text column on the left half, a fixed 150 by 100 dp thumbnail, and an icon button
 * at the end.
 */
@Composable
fun ItemHistory(
    historyEntity: HistoryEntity,
    onSelected: (HistoryEntity) -> Unit,
    onShowAlert: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Remembered so the same interaction source survives recomposition. With indication set to
        // null, the text column responds to taps without a ripple, and the card below does the
        // same.
        val rowInteractionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(8.dp)
                .clickable(rowInteractionSource, indication = null) {
                    onSelected(historyEntity)
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title is capped at three lines, ending with an ellipsis. The string template turns a
            // null title into the literal text null.
            Text(
                text = "${historyEntity.title}",
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // Section and relative date are joined by a bullet in small grey text; a null in
            // either also prints as null.
            Text(
                text = "${historyEntity.section}  •  ${historyEntity.dateAgo} ",
                style = TextStyle(color = Color.Gray, fontSize = 10.sp)
            )
        }

        val cardInteractionSource = remember { MutableInteractionSource() }
        Card(
            modifier = Modifier
                .clickable(
                    interactionSource = cardInteractionSource,
                    indication = null
                ) {
                    onSelected(historyEntity)
                }
                .size(150.dp, 100.dp)
                .clip(RoundedCornerShape(12.dp))
                .align(Alignment.CenterVertically)
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
                ,contentAlignment = Alignment.TopStart
            ) {
                // Crop fills the card and cuts off any overflow. The skeleton drawable shows until
                // the photo loads, then the photo fades in.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(historyEntity.photo)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = R.drawable.skeleton),
                    contentScale = ContentScale.Crop
                )

            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The alert callback fires only when the entry has an id; with a null id the button
            // does nothing.
            IconButton(
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_library_books_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(15.dp)
                            .alpha(0.7f),
                    )
                },
                onClick = {
                    historyEntity.id?.let(onShowAlert)
                }
            )
        }

    }
}

/**
 * Video row: a full-width 200 dp image with a play icon overlaid, then the title and meta text
 * with the same alert button as ItemHistory.
 */
@Composable
fun ItemHistoryVideo(
    historyEntity: HistoryEntity,
    onSelected: (HistoryEntity) -> Unit,
    onShowAlert: (Int) -> Unit,
){
    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children, so the play icon, drawn second, sits over the image, centred by
        // its own align.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Unlike ItemHistory, clickable here keeps the default indication. It is applied after
            // clip, so the ripple follows the rounded corners. FillWidth scales the photo to the
            // full width, and its height may be cut or fall short within the 200 dp box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(historyEntity.photo)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        onSelected(historyEntity)
                    },
                placeholder = painterResource(id = R.drawable.logo_dorvano),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.play_icon),
                contentDescription = "Play Button",
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(0.8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${historyEntity.title}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Text(
                    text = "${historyEntity.section}  •  ${historyEntity.dateAgo} ",
                    style = TextStyle(color = Color.Gray, fontSize = 10.sp)
                )
            }
            // The spacer takes all the width left after the 80 percent text column, pushing the
            // icon button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_library_books_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(15.dp)
                                .alpha(0.7f),
                        )
                    },
                    onClick = {
                        historyEntity.id?.let(onShowAlert)
                    }
                )
            }
        }
    }
}
