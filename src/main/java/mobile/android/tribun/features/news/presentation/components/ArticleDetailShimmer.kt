/*
 * Shows grey animated placeholder shapes for an article detail screen and for a panel list while
 * their content loads. Every composable here calls rememberShimmerBrush, which starts its own
 * infinite transition, so each bar and background runs its own 1100 ms sweep. ArticleDetailShimmer
 * stacks a header block, with bars at its bottom-left, above a white surface with rounded top
 * corners that holds twelve bars.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ArticleDetailShimmer() {
    val shimmer = rememberShimmerBrush()
    // The column also paints the shimmer behind its children, so any area the header and surface
    // leave uncovered still animates.
    Column(modifier = Modifier.fillMaxSize().background(shimmer), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ShimmerHeaderDetail()
        val cornerShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        Surface(
            modifier = Modifier.fillMaxWidth().clip(cornerShape),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            color = Color.White,
            shape = cornerShape
        ) {
            Column {
                repeat(12) { ShimmerBar(modifier = Modifier.fillMaxWidth(), height = 14.dp) }
            }
        }
    }
}

@Composable
private fun rememberShimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The offset runs from 0 to 1000 px and then jumps back to 0. At 550 ms it is 500, which puts
    // the band between -100 and 500 px.
    val x by transition.animateFloat(initialValue = 0f, targetValue = 1000f, animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1100, easing = LinearEasing)), label = "shift")
    val light = Color(0xFFEDEDED)
    val mid   = Color(0xFFD9D9D9)
    // The 600px-wide gradient band slides horizontally with the animated offset
    return Brush.linearGradient(colors = listOf(light, mid, light), start = Offset(x - 600f, 0f), end = Offset(x, 0f))
}

@Composable
private fun ShimmerBar(modifier: Modifier = Modifier, height: Dp, width: Dp = Dp.Unspecified, corner: Dp = 8.dp) {
    val brush = rememberShimmerBrush()
    Box(
        modifier = modifier
            .then(if (width != Dp.Unspecified) Modifier.width(width) else Modifier)
            .height(height)
            .clip(RoundedCornerShape(corner))
            .background(brush)
    )
}

@Composable
private fun ShimmerHeaderDetail() {
    val brush = rememberShimmerBrush()
    Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(10f / 12f).background(brush)) {
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
            ShimmerBar(modifier = Modifier.fillMaxWidth(0.92f), height = 18.dp)
            Spacer(Modifier.height(8.dp))
            Row {
                ShimmerBar(width = 120.dp, height = 26.dp, corner = 16.dp)
                Spacer(Modifier.width(8.dp))
                ShimmerBar(width = 72.dp, height = 22.dp, corner = 8.dp)
            }
        }
    }
}

@Composable
internal fun PanelShimmerList(modifier: Modifier = Modifier) {
    // Placeholders are composed lazily: two text bars, one 86 dp block and twelve line bars, 15
    // items in all.
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
        item { ShimmerBar(height = 16.dp, modifier = Modifier.fillMaxWidth()) }
        item { ShimmerBar(height = 16.dp, modifier = Modifier.fillMaxWidth()) }
        item { ShimmerBar(height = 86.dp, corner = 10.dp, modifier = Modifier.fillMaxWidth()) }
        items(12) { ShimmerBar(height = 14.dp, modifier = Modifier.fillMaxWidth()) }
    }
}
