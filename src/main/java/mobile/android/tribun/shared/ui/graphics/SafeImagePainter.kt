/*
 * Builds a Coil image request from any model, passing String models through toSafeImageUrl and
 * others unchanged, with placeholder, error drawable, crossfade and hardware-bitmap flags, then
 * returns the remembered async painter. It must run inside composition because it reads
 * LocalContext.
 */
package mobile.android.tribun.shared.ui.graphics

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.shared.common.utils.toSafeImageUrl

@Composable
fun rememberSafeAsyncImagePainter(
    model: Any?,
    placeholderRes: Int = R.drawable.img_placeholder,
    errorRes: Int = R.drawable.broken,
    allowHardware: Boolean = true,
    crossfade: Boolean = false
): Painter {
    val context = LocalContext.current

    // String models are sanitised before being handed to Coil
    val request = ImageRequest.Builder(context)
        .data(if (model is String) model.toSafeImageUrl() else model)
        .crossfade(crossfade)
        .placeholder(placeholderRes)
        .error(errorRes)
        .allowHardware(allowHardware)
        .build()

    // The request is rebuilt on every recomposition and handed to Coil's remembered painter as its
    // model.
    return rememberAsyncImagePainter(model = request)
}
