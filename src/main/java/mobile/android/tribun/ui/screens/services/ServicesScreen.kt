/*
 * Renders a full-size white screen with a two-column grid of service tiles built from listMenu,
 * each tile showing an icon on a coloured rounded background, a title and a description.
 * ServicesScreen owns the grid and the navigation, while ItemService draws one tile and only
 * reports taps through its onClick callback, so the caller decides where a tap leads. A tap hands
 * the app state a route built from that menu entry's url and urlType.
 */
package mobile.android.tribun.ui.screens.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.ServicesMenu
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.ui.screens.services.data.listMenu
import mobile.android.tribun.ui.theme.BlackSubtitle as blackSubtitle

/**
 * When no state is passed, rememberAppState() supplies one, so the screen can be called with no
 * arguments.
 */
@Composable
fun ServicesScreen(
    state: DorvanoAppState = rememberAppState(),
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        color = Color.White
    ) {
        // The column count stays at two whatever the screen width, and this 16dp grid padding adds
        // to each tile's own 16dp padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(16.dp)
        ) {
            items(listMenu) { menu ->
                ItemService(menu) {
                    // The route joins fixed text and two fields with slashes, so url "news" and
                    // urlType "1" give "WEBVIEW/news/1".
                    state.navigate("WEBVIEW/${menu.url}/${menu.urlType}")
                }
            }
        }
    }
}

@Composable
fun ItemService(item: ServicesMenu, onClick: () -> Unit = {}) {
    // Because clickable comes after padding, only the area inside the 16dp padding responds to
    // taps.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is applied before the padding, so the colour fills a further 10dp around
        // the icon.
        Box(
            modifier = Modifier
                .background(
                    color = item.color,
                    shape = RoundedCornerShape(CornerSize(16.dp))
                )
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the icon as decorative, leaving the title text to
            // describe the tile.
            Image(painter = painterResource(id = item.icon), contentDescription = null)
        }
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = 10.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // The explicit size, weight, line height and colour take precedence over the matching
        // values in bodyMedium.
        Text(
            text = item.description,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 18.sp,
            color = blackSubtitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
