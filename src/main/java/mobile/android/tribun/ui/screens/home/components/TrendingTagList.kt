/*
 * Renders a horizontal strip of trending tags, headed by a fixed trending icon. TrendingTagList
 * collects the trending-list state from the view model. Once loading ends, it draws each tag with
 * CardTrending, whose click opens a search route built from that tag's alias and title.
 * CardTrending draws a pill-shaped card and adds an ads icon when the tag's isAds flag equals 1.
 */
package mobile.android.tribun.ui.screens.home.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.TrendingTag
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld
import mobile.android.tribun.ui.screens.home.HomeViewModel

@Composable
fun TrendingTagList(
	viewModel: HomeViewModel = hiltViewModel(), appState: DorvanoAppState
) {
	// Collecting as state recomposes this list on each emission, so the loading and loaded
	// branches swap as the flag changes.
	val state by viewModel.stateTrendingList.collectAsState()

	Box(modifier = Modifier.background(Color.White)) {
		Row(
			modifier = Modifier
				.background(Color.White)
				.padding(start = 16.dp),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {

			Box(
				modifier = Modifier
					.padding(2.dp)
					.background(tribunRedOld, shape = RoundedCornerShape(5.dp))
					.padding(5.dp),
				contentAlignment = Alignment.Center,
			) {
				Image(
					painter = painterResource(id = R.drawable.ic_trending),
					contentDescription = "ic_ads",
					modifier = Modifier.size(20.dp),
					alignment = Alignment.Center
				)
			}

			when (state.isLoading) {
				true -> {
					// Empty placeholder items while the list is loading
					LazyRow {
						// The ten items have empty bodies, so they emit no visible content.
						items(10) {

						}
					}
				}

				false -> {
					LazyRow(modifier = Modifier.background(Color.White)) {
						// An empty list leaves only the icon visible in the row.
						items(state.list) { item ->
							CardTrending(item = item) {
								// Uri.encode percent-escapes both values, so an alias such as
								// "a&b" is sent as "a%26b" and cannot split the query. A null
								// title is sent as an empty title parameter.
								appState.navigateWithStack("SEARCH?tag=${Uri.encode(item.alias)}&title=${Uri.encode(item.title.orEmpty())}")
							}
						}
					}
				}
			}
		}
	}
}

@Composable
fun CardTrending(
	item: TrendingTag,
	onClick: () -> Unit = {},
) {
	// CircleShape on a card of any width gives fully rounded ends.
	Card(
		onClick = onClick,
		modifier = Modifier
			.padding(5.dp),
		shape = CircleShape,
		colors = CardDefaults.cardColors(containerColor = Color.White),
		elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
	) {
		Row(
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Only the exact value 1 shows the ads icon. Any other value, 0 included, shows just
			// the title.
			if (item.isAds == 1) {
				Image(
					painter = painterResource(id = R.drawable.ic_ads),
					contentDescription = "ic_ads",
					modifier = Modifier.padding(start = 10.dp),
				)
			}
			// A null title is displayed as "-", while the click route sends an empty title
			// instead.
			Text(
				text = item.title ?: "-",
				modifier = Modifier.padding(10.dp),
				color = blackSubtitle,
				style = MaterialTheme.typography.bodyMedium,
				fontWeight = FontWeight.Bold,
			)
		}
	}
}
