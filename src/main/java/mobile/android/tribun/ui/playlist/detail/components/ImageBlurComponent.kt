/*
 * Loads an image from a URL with Coil, blurs it, and shows it full-width and cropped, or shows a
 * fallback drawable if loading fails. An effect keyed on the URL does the loading and writes
 * either the blurred bitmap or a failure flag into remembered state, and the body redraws from
 * that state.
 */
package mobile.android.tribun.ui.playlist.detail.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import kotlinx.coroutines.CancellationException
import mobile.android.tribun.R
import kotlin.ranges.coerceAtLeast

@Composable
fun ImageBlurComponent(
    imageUrl: String,
    downscaleFactor: Float = 0.05f,
    modifier: Modifier = Modifier,
    brokenImageRes: Int = R.drawable.broken
) {
    val context = LocalContext.current
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val loadFailedState = remember { mutableStateOf(false) }

    // Restarts whenever imageUrl changes, cancelling any load still running; only the failure flag
    // is reset, so the previous bitmap stays on screen until a new one replaces it.
    LaunchedEffect(imageUrl) {
        loadFailedState.value = false
        try {
            val loader = ImageLoader(context)
            // Asks for the full-size image as a software bitmap so its pixels can be rescaled.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()

            when (val result = loader.execute(request)) {
                is SuccessResult -> {
                    val bitmap = result.drawable.toBitmap()
                    bitmapState.value = bitmap.superFastBlur(downscaleFactor)
                }
                else -> {
                    loadFailedState.value = true
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that a restarted or cancelled effect stops instead of counting as a
            // failed load.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            loadFailedState.value = true
        }
    }

    if (loadFailedState.value) {
        Image(
            painter = painterResource(id = brokenImageRes),
            contentDescription = null,
            modifier = modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    } else {
        // Nothing is drawn until the first bitmap arrives.
        bitmapState.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Замыливает битмап через уменьшение и масштабирование обратно.
 *
 * @param downscaleFactor коэффициент уменьшения (от 0 до 1), чем меньше, тем сильнее замыливание.
 */
fun Bitmap.superFastBlur(downscaleFactor: Float = 0.05f): Bitmap {
    // A 1000x600 bitmap at 0.05 becomes 50x30; a 10-pixel side gives 0.5, which truncates to 0 and
    // is raised to 1.
    val smallWidth = (width * downscaleFactor).toInt().coerceAtLeast(1)
    val smallHeight = (height * downscaleFactor).toInt().coerceAtLeast(1)

    val smallBitmap = Bitmap.createScaledBitmap(this, smallWidth, smallHeight, true)
    // Filtered upscaling spreads the few remaining pixels over the full size, which produces the
    // blur.
    return Bitmap.createScaledBitmap(smallBitmap, width, height, true)
}
