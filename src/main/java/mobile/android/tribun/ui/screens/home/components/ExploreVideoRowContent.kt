/*
 * Fills a lazy row with the live videos after the first one, using one ListLive card per video.
 * Each card opens the player for its own video with that video's orientation, xid and live flag.
 */
package mobile.android.tribun.ui.screens.home.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import mobile.android.tribun.ui.screens.home.state.LiveVideoListState
import mobile.android.tribun.ui.screens.home.widgets.ListLive
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

internal class ExploreVideoRowContent(
    private val state: State<LiveVideoListState>,
    private val appNavigator: AppNavigator?,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyRow: LazyListScope) {
    // The first live item is shown separately; the row lists the rest.
    lazyRow.items(state.value.list.drop(1)) {
      // Missing view counts are shown as "0", and a missing cover falls back to an empty URL. The
      // click lambda keeps its own item, so each card opens the video it shows.
      ListLive(
          currentViews = it.currentViews ?: "0",
          urlCover = it.cover?.url ?: "",
          onClick = {
            appNavigator?.navigateToPlayer(
                context = context,
                videoOrientation = it.category.videoOrientation?.id,
                xid = it.xid.toString(),
                isLive = it.isLive,
            )
          },
      )
    }
  }
}
