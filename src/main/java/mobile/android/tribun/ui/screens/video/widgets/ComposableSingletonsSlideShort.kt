/*
 * Holds two stored composable lambdas, run in a Column's scope, that draw the same remote photo
 * via rememberSafeAsyncImagePainter with no content description; they differ only in how the image
 * is sized.
 */
package mobile.android.tribun.ui.screens.video.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter

internal object ComposableSingletonsSlideShort {
    /**
     * Fills all the space the column offers; FillHeight matches the photo's height to the bounds,
     * so its width follows the aspect ratio.
     */
    val lambda1: @Composable ColumnScope.() -> Unit =
        @Composable {
            Image(
                painter =
                    rememberSafeAsyncImagePainter(
                        model =
                            "https://images.example/foto/bank/images2/sample" +
                                "-photo.jpg",
                    ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight,
            )
        }

    /**
     * Full width at a fixed 200dp: a 400x300 photo scales by 200/300 to about 267dp wide, leaving
     * side gaps in a 360dp row, while clip trims any wider photo to the 5dp rounded box.
     */
    val lambda2: @Composable ColumnScope.() -> Unit =
        @Composable {
            Image(
                painter =
                    rememberSafeAsyncImagePainter(
                        model =
                            "https://images.example/foto/bank/images2/sample" +
                                "-photo.jpg",
                    ),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.FillHeight,
            )
        }
}
