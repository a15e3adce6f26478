/*
 * Draws a bordered, grey-backed advertisement card for the home screen. Inside a white column it
 * shows a full-width banner image with a raised white card overlapping its lower edge, then a
 * padded box, then a row of page dots. The dot count comes from the advert slide list. The current
 * dot position comes from a pager state created here.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.theme.BackgroundGrey
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.shared.ui.theme.BorderGray
import mobile.android.tribun.ui.screens.home.data.dataListAdvNewsSlider
import mobile.android.tribun.ui.screens.home.widgets.DotIndicator

@Composable
@OptIn(ExperimentalPagerApi::class)
fun AdvertiseCard(
    state: DorvanoAppState = rememberAppState()
) {
    // Remembered across recompositions, so the page position survives redraws; it starts at page
    // index 0.
    val pagerState = rememberPagerState(0)
    val coroutineScope = rememberCoroutineScope()
    Card(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        colors = CardDefaults.cardColors(
            containerColor = BackgroundGrey
        ),
        border = BorderStroke(1.dp, BorderGray)
    ) {
        // Only the size of this list is used, as the dot count, so an empty list gives zero dots.
        val slideList = dataListAdvNewsSlider
        // Slide image
        Column(modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Since the Box sizes itself to its largest child, this full-width skeleton image
                // sets the banner area's height.
                Image(
                    painter = painterResource(R.drawable.skeleton),
                    contentDescription = "bannerAdvertise",
                    modifier = Modifier
                        .fillMaxWidth()
                )
                // The 60dp offset moves where this card is drawn without changing the Box's
                // measured size, so the card overhangs below the image.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .offset(y = 60.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 10.dp
                    )
                ) {

                }

            }
            // The 40dp gap keeps the next content from sitting directly under the overhanging
            // card.
            Spacer(modifier = Modifier.height(40.dp))
            Box(modifier = Modifier.padding(horizontal = 15.dp),
                contentAlignment = Alignment.TopStart
                ) {

            }
            // Arguments are positional, so their order must match DotIndicator's parameter list.
            DotIndicator(
                pagerState,
                slideList.size,
                BlueTribun,
                Color.LightGray,
                16.dp,
                8.dp,
                8.dp
            )
            // Leaves a small gap between the dots and the card's bottom border.
            Spacer(modifier = Modifier.height(5.dp))


        }
    }

}
