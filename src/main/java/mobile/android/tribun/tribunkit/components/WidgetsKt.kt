/*
 * Three stateless Compose widgets: a circular, clickable image loaded from a URL with Coil; a
 * toast-style card with an icon, a message and an optional button; and a top app bar with a
 * centered title and a back icon. None of them holds state, so callers decide when each is shown
 * and what clicks do, through the lambdas they pass. Colors default to the theme values imported
 * under the lowercase aliases tribunPrimary and greyLight.
 */
package mobile.android.tribun.tribunkit.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.themes.GreyLight as greyLight
import mobile.android.tribun.tribunkit.themes.TribunPrimary as tribunPrimary

/**
 * The caller supplies the Context because the Coil ImageRequest builder needs it. The caller's
 * modifier comes first, so this function's padding, size, clip and click are added after it.
 */
@Composable
fun CircleImage(
    modifier: Modifier = Modifier,
    urlImage: String,
    context: Context,
    onClick:()->Unit,
    size:Dp = 96.dp
){

    // Padding comes before size, so the image takes size plus 16dp: 112dp with the default 96dp.
    // Clipping before clickable keeps the click area and ripple inside the circle. The padding
    // ring is not clickable. The skeleton placeholder shows while loading, and the broken drawable
    // shows on error.
    AsyncImage (
        model = ImageRequest.Builder(context)
            .data(urlImage)
            .error(R.drawable.broken)
            .build(),
        contentDescription="Round Image",
        modifier= modifier
            .padding(8.dp)
            .size(size)
            .clip(CircleShape)
            .clickable(
                onClick = onClick
            ),
        placeholder = painterResource(id = R.drawable.img_skeleton),
        contentScale = ContentScale.Crop
    )

}

/**
 * onButtonClick defaults to a no-op and is used only when isAddBookmark is true.
 */
@Composable
fun IconToast(
    message:String="",
    icon: Painter,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    contentColor: Color = Color.White,
    borderColor:Color = tribunPrimary,
    isAddBookmark:Boolean=false,
    onButtonClick:()->Unit = {}
) {
    // Background and border share the same 8dp rounded shape, so the border traces the filled
    // corners. With the Column's own 8dp, the content sits 20dp inside the border.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // spacedBy(5dp) puts a gap on each side of the 5dp Spacer, so the icon and the text
            // end up 15dp apart.
            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            )
            {
                // Color.Unspecified keeps the painter's own colors instead of tinting them. The
                // null description leaves the message as the only text that screen readers
                // announce.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The explicit fontSize and color take precedence over the values in the
                // bodyMedium style.
                Text(
                    text = message,
                    color = contentColor,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodyMedium
                )

            }

            // Without the button, the Column has one child, so spacedBy adds no space.
            if(isAddBookmark)
            {
                // The 8dp top padding adds to the Column's 8dp spacing, which leaves 16dp between
                // the message row and the button.
                Button(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(16.dp))
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    onClick = onButtonClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = tribunPrimary
                    ),
                    content = {
                        Text(
                            text = "Open Bookmark",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.White,
                        )
                    }
                )
            }
        }
    }
}

/**
 * TopAppBar is experimental in Material 3, so the opt-in is required. Modifier has no default, so
 * every caller must pass one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicAppBar(
    modifier: Modifier,
    navigateUp: () -> Unit,
    title: String,
    containerColor: Color = greyLight
){
    // The title Box fills 90% of the title slot, which begins after the navigation icon. The text
    // is therefore centered in that slot, not across the whole screen. The back IconButton is 40dp
    // with 5dp of horizontal padding.
    TopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxWidth(0.9f),
                contentAlignment = Alignment.Center
            ){
                // The fully qualified name is needed because the imported Text refers to the
                // Material 2 version.
                androidx.compose.material3.Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = navigateUp,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(40.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null
                    )
                },
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )
    )
}
