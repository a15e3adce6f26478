/*
 * Shows a home-screen section of advertised goods from HomeViewModel's advertisement state. While
 * that state is loading, a shimmer placeholder is drawn. After loading, a non-empty list becomes a
 * gradient panel with a logo header, a "Kunjungi Kami" pill and a horizontal row of CardGoods, one
 * per item. An empty list draws nothing.
 */
package mobile.android.tribun.ui.screens.home.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.CardGoods

@Composable
fun TribunJualBeli(
    state: DorvanoAppState = rememberAppState(),
    model: HomeViewModel = hiltViewModel(),
){
    // collectAsState subscribes to the flow, so each new value recomposes this function and
    // re-runs the branch choice below.
    val stateAdvertisementList = model.stateAdvertisementList.collectAsState()
    // This runs on every recomposition, so it logs each emitted state, not only changes to the
    // list.
    Log.d("TribunJualBeli", "TribunJualBeli: ${stateAdvertisementList.value}")
    // Loading is checked first, so the shimmer replaces the panel whenever isLoading is true, even
    // if the list already holds items.
    if(stateAdvertisementList.value.isLoading){
        // Padding comes before clip, so the 15dp rounded corners apply to the area inside the 10dp
        // margin.
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(200.dp).
            padding(horizontal = 10.dp, vertical = 10.dp).
            clip(RoundedCornerShape(15.dp))
        )
    }else {
        // A loaded but empty list composes no UI, so the section takes no space on the screen.
        if(stateAdvertisementList.value.list.isNotEmpty()){
            // The background is applied before padding, so the gradient also fills the 10dp padded
            // border.
            Column(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF0967B2), //kiri
                                Color(0xFF5EAB5B), //kanan
                            )
                        )
                    )
                    .fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pushes the logo to the start and the pill to the end of the
                // full-width row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ){
                    // With a null contentDescription, accessibility services skip the logo, and
                    // Fit scales it within 155x35dp while keeping its aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.logo_tribun_jualbeli),
                        contentDescription = null,
                        modifier = Modifier
                            .width(155.dp)
                            .height(35.dp),
                        contentScale = ContentScale.Fit
                    )
                    // Because clickable follows padding, only the text area inside the 16dp and
                    // 5dp padding takes taps.
                    Box(
                        modifier = Modifier
                            .background(blueTribun, CircleShape)
                            .padding(horizontal = 16.dp, vertical = 5.dp).clickable {
                                // no action on click
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The explicit color, size and weight override those fields of the
                        // bodyLarge style.
                        Text(
                            text = "Kunjungi Kami",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // LazyRow composes only the cards currently visible, so long lists stay cheap.
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                ){
                    // No key is given, so items are tracked by position, and a reordered list
                    // reuses cards by index.
                    items(stateAdvertisementList.value.list){ proses ->
                        CardGoods(item = proses)
                    }
                }
            }
        }
    }
}
