/*
 * Renders the onboarding topic picker. InterestScreen collects the section list state from
 * InterestViewModel, tracks the screen and starts the load once, and then shows a spinner, a retry
 * message or a two-column grid of InterestPhoto tiles under a full-width header. Chosen topics
 * live only in a remembered list local to the composable. The bottom button sends a topic_category
 * analytics event and then calls openAndPopUp, but only once at least three topics are chosen. The
 * preview renders only that button in its active colours.
 */
package mobile.android.tribun.ui.screens.interest

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.shared.ui.theme.BgAdsColor as bgAdsColor
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.ui.screens.interest.components.InterestPhoto
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Both view models default to Hilt-provided instances. openAndPopUp is called here only with the
 * pair "BOARDING", "INTEREST".
 */
@Composable
fun InterestScreen(modifier: Modifier, openAndPopUp: (String, String) -> Unit, interestViewModel: InterestViewModel = hiltViewModel(), analyticsViewModel: AnalyticsViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on every emission, so the isLoading and list checks
    // below always read the latest state.
    val state = interestViewModel.stateListInterestSection.collectAsState()
    Log.d("INTEREST", "state: ${state.value.list}")
    // Holds the chosen alias strings, not indices. Each toggle assigns a new list rather than
    // changing the old one, which is what makes the state change and trigger recomposition. The
    // remembered list is kept across recompositions but is lost if the composable leaves
    // composition.
    val selectedIndex = remember { mutableStateOf(listOf<String>()) }
    val scope = rememberCoroutineScope()

    // The Unit key runs this block once, when the screen enters composition. The screen is tracked
    // before the section list is requested.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("OnBoardingScreen - Topic", "OnBoardingScreen")
        interestViewModel.loadInterestSectionList()
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                // The spinner shows while loading; a load that ends with an empty list shows a
                // message with a retry button. The grid appears only once there is at least one section.
                if (!state.value.isLoading && state.value.list.isNotEmpty())
                // The weight(1f) makes the grid take the height left in the Column, which keeps
                // the next button at the bottom. This is the only place the caller's modifier is
                // applied.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = modifier
                        .padding(16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Uses the header extension below, so the title spans both columns instead of
                    // taking one cell.
                    header {
                        Text(
                            text = "Pilih min. 3 topik menarik dari Warta Contoh",
                            textAlign = TextAlign.Center,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                        )
                    }
                    // Each section becomes one tile. A tile is drawn as selected when its alias is
                    // in the selection list.
                    items(state.value.list) {
                        InterestPhoto(
                            modifier = Modifier,
                            interest = it,
                            isSelected = selectedIndex.value.contains(it.alias),
                            onItemSelected = { topic ->
                                selectedIndex.value = if (selectedIndex.value.contains(topic)) {
                                    selectedIndex.value.minus(topic)
                                } else {
                                    selectedIndex.value.plus(topic)
                                }
                            }
                        )
                    }
                } else if (state.value.isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(50.dp)
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Topik gagal dimuat",
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(16.dp)
                        )
                        // The load runs in the composition's coroutine scope, so it is cancelled
                        // if the screen leaves composition. A successful reload replaces this
                        // message with the grid.
                        Button(
                            onClick = {
                                scope.launch { interestViewModel.loadInterestSectionList() }
                            }
                        ) {
                            Text(text = "Coba lagi")
                        }
                    }
                }
                Box(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button stays clickable at every selection count, so with zero to two
                    // topics a click does nothing. The colours below use the matching size < 3
                    // test, so the inactive look and the ignored click switch over at the same
                    // count.
                    Button(
                        onClick = {
                            if (selectedIndex.value.size > 2) {
                                // The aliases are joined in the order they were chosen. For
                                // example, picking "a", then "c", then "b" sends "a,c,b".
                                analyticsViewModel.trackEvent("topic_category",
                                    mapOf(
                                    "topicCategory" to selectedIndex.value.joinToString(",")
                                ))
                                // Navigation happens only after the event is sent, and only on the
                                // same > 2 check.
                                openAndPopUp("BOARDING", "INTEREST")
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (selectedIndex.value.size < 3) bgAdsColor else blueTribun
                        ),
                    ) {
                        Text(
                            text = "Selanjutnya",
                            color = if (selectedIndex.value.size < 3) inActive else Color.White
                        )
                    }
                }

            }
        })
}

/**
 * Adds one grid item whose span is the full line width, which is two cells in the grid above, so
 * the content sits alone on its row.
 */
fun LazyGridScope.header(
    content: @Composable LazyGridItemScope.() -> Unit
) {
    item(span = { GridItemSpan(this.maxLineSpan) }) {
        content()
    }
}
/**
 * Preview of the next button with the colours it has once three or more topics are chosen.
 */
@Preview
@Composable
fun InterestScreenPreview() {
    Button(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = blueTribun
        ),
    ) {
        Text(
            text = "Selanjutnya",
            color = Color.White
        )
    }
}
