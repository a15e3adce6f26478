/*
 * Shared Compose building blocks for screens: a pulsing loading indicator, an error placeholder, a
 * circular network image, a top app bar with back handling, an optional alert dialog and a
 * shimmering skeleton bar. BasicAppBar sends both the system back gesture and its arrow icon
 * through the same decision, either finishing the hosting activity or calling the supplied
 * navigate-up callback. SkeletonLoading gets its moving highlight from the shimmerLoadingAnimation
 * modifier defined at the end.
 */
package mobile.android.tribun.ui.general

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lansato.mszprogressindicator.progressindicator.BallClipRotatePulseProgressIndicator
import mobile.android.tribun.MainActivity
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.GreyLight as greyLight

@Composable
fun LoadingScreen(modifier: Modifier) {
    // The caller's modifier comes first and the fixed 200dp size is appended after it.
    BallClipRotatePulseProgressIndicator(
        modifier = modifier.size(200.dp),
        color = blueTribun,
        ballDiameter = 60.dp,
    )
}

@Composable
fun ErrorScreen(modifier: Modifier) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has an empty description, so the fixed Indonesian error message below is the
        // only text content.
        Image(painter = painterResource(id = R.drawable.ic_connection_error), contentDescription = "")
        Text(text = "Terjadi Kesalahan", modifier = Modifier.padding(16.dp))
    }
}

@Composable
fun CircleImage(modifier: Modifier = Modifier, urlImage: String, context: Context, onClick: () -> Unit, size: Dp = 96.dp){
    // Coil shows the placeholder drawable while loading and the broken drawable if the request
    // fails; the request is rebuilt on every recomposition.
    val imageRequest = ImageRequest.Builder(context).data(urlImage).error(R.drawable.broken).placeholder(R.drawable.img_placeholder).build()

    // Padding comes before size, so the footprint is size plus 16dp (112dp at the default 96dp).
    // Clipping before clickable keeps the ripple inside the circle.
    AsyncImage(modifier = modifier
        .padding(8.dp)
        .size(size)
        .clip(CircleShape)
        .clickable { onClick.invoke() },
        model = imageRequest,
        contentDescription = "Round Image",
        contentScale = ContentScale.Crop)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicAppBar(modifier: Modifier,navigateUp: () -> Unit, title: String , containerColor: Color = greyLight, sectionTo:String? = "0") {
    // Get the current context
    val context = LocalContext.current
    // A safe cast: if the context is not MainActivity, activity is null and the finish branches do
    // nothing.
    val activity = context as? MainActivity
    // With the default "0", sectionToInt is 0 and isFinish is false. "1" or "2" make the bar
    // finish the activity. Null or non-numeric text gives null, which falls back to navigating up.
    val sectionToInt = sectionTo?.toIntOrNull()
    val isFinish = (sectionToInt == 1 || sectionToInt == 2)

    // Handle back button presses
    BackHandler {
        // BackHandler intercepts the system back press while this bar is composed. The icon's
        // onClick below repeats the same branch, so both places must be changed together.
        if (isFinish) {
            // Handle back press as finish() for the activity
            activity?.finish()
        } else {
            // Handle back press by navigating up
            navigateUp.invoke()
        }
    }
    // The title is centred inside a box that takes 90% of the width of the title slot.
    TopAppBar(title = {
        Box(
            modifier = Modifier.fillMaxWidth(0.9f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium)
        }
    },
        modifier = modifier,
        navigationIcon = {
            IconButton(modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(40.dp), onClick = {
                if (isFinish){
                    // Handle back press as finish() for the activity
                    activity?.finish()
                }else{
                    // Handle back press by navigating up
                    navigateUp.invoke()
                }
            }) {
                // This description is the accessibility label for the back arrow.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Indikator Kembali"
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        ))
}

@Composable
fun BasicAlertDialog(title: String? = null, text: String? = null, icon: (@Composable () -> Unit)? = null, confirmButton: (@Composable () -> Unit)? = null, dismissButton: (@Composable () -> Unit)? = null, onDismissRequest: () -> Unit = {})
{
    // Nothing is drawn unless a confirmButton is given, so onDismissRequest can only fire while
    // the dialog is shown.
    confirmButton?.let {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            icon = icon,
            title = {
                title?.let {
                    // The title and text slots are always passed in; a null string just leaves
                    // that slot empty.
                    Text(text = it,
                        style = MaterialTheme.typography.titleLarge)
                }
            },
            text = {
                text?.let {
                    Text(text = it,
                        style = MaterialTheme.typography.bodyMedium)
                }
            }
        )
    }

}

@Composable
fun SkeletonLoading(modifier: Modifier = Modifier) {
    // The grey rounded background is drawn first, and the shimmer gradient is painted over it in
    // the same 100x20dp bounds.
    Box(
        modifier = modifier
            .background(Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
            .size(100.dp, 20.dp)
            .shimmerLoadingAnimation()
    )
}

/**
 * composed gives each place that uses this modifier its own remembered infinite transition.
 */
fun Modifier.shimmerLoadingAnimation(): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // xShimmer rises linearly from 0 to 1000 pixels each second, then jumps back to 0.
    val xShimmer by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )

    // Alpha rises symmetrically from 0.3 to a fully opaque peak in the middle, which forms the
    // bright band.
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.3f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 1f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 0.3f),
    )

    // The gradient is 300px wide and starts at xShimmer, so at 500ms the band covers x 500 to 800.
    // Outside that range the edge colour (0.3 alpha) is stretched across the rest of the area.
    background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(xShimmer, 0.0f),
            end = Offset(xShimmer + 300f, 0.0f)
        )
    )
}
