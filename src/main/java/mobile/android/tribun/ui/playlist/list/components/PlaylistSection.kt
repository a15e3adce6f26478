/*
 * Renders a playlist section: a header with the title and an optional "Lihat Semua" link, followed
 * by a horizontally scrolling row of playlist cover cards. PlaylistSection works out whether the
 * link should appear and hands that flag, the title and the see-all callback to SectionHeader. It
 * then lays out one PlaylistCardStack per item in a LazyRow, and a tap on a card reports that
 * item's xid to the caller. A preview at the end builds sample data so the section renders with
 * the link visible.
 */
package mobile.android.tribun.ui.playlist.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem

/**
 * The caller owns all navigation through the two callbacks. The passed modifier applies only to
 * the outer column, which also gets the light background.
 */
@Composable
internal fun PlaylistSection(
    modifier: Modifier = Modifier,
    title: String,
    playlistItems: List<PlaylistItem>,
    onPlaylistItemClick: (xid: String) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    Column(
        modifier = modifier.background(Color(0xFFE6F4FF)),
    ) {
        // The "see all" link is only shown when there are more than three playlists.
        val isShowSeeAllButton by remember(playlistItems) { derivedStateOf { playlistItems.size > 3 } }
        SectionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            title = title,
            isShowButtonSeeAll = isShowSeeAllButton,
            onSeeAllClick = onSeeAllClick,
        )
        // contentPadding keeps a 16dp inset at both ends of the row while still letting cards
        // scroll to the edges, and spacedBy adds 16dp between neighbouring cards.
        LazyRow(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Every item gets a card of fixed 140x80dp, and none is filtered out. A null xid
            // reaches the click callback as an empty string, and a missing cover or url becomes an
            // empty imageUrl.
            items(playlistItems) { playlistItem ->
                PlaylistCardStack(
                    modifier = Modifier
                        .width(140.dp)
                        .height(80.dp)
                        .clickable { onPlaylistItemClick(playlistItem.xid.orEmpty()) },
                    imageUrl = playlistItem.cover?.url.orEmpty(),
                )
            }
        }
    }
}

@Composable
private fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    isShowButtonSeeAll: Boolean,
    onSeeAllClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = TextStyle(
                fontWeight = FontWeight.W700,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                color = Color(0xFF25282B),
            ),
        )
        // The weighted spacer takes up all remaining width, which pushes the link to the far right
        // while the title stays at the start.
        Spacer(modifier = Modifier.weight(1f))
        // When the flag is false, nothing is drawn after the spacer, so the right side of the
        // header stays empty.
        if (isShowButtonSeeAll) {
            Text(
                text = "Lihat Semua",
                modifier = Modifier
                    .clickable(onClick = onSeeAllClick),
                style = TextStyle(
                    fontWeight = FontWeight.W700,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    letterSpacing = 0.4.sp,
                    color = Color(0xFF0066B3),
                ),
            )
        }
    }
}

@Preview
@Composable
private fun PlaylistSectionPreview() {
    // Five items exceed the threshold of three, so the preview shows the see-all link. The sample
    // items set only an xid.
    val previewItems = List(5) { index ->
        PlaylistItem(xid = index.toString())
    }
    PlaylistSection(
        title = "Playlist pilihan",
        playlistItems = previewItems,
        onPlaylistItemClick = {},
        onSeeAllClick = {},
    )
}
