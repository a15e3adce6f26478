/*
 * Top-level helpers that default nullable values, turn counts and Unix-second timestamps into
 * short Indonesian labels, draw a Compose shimmer and move data between navigation destinations.
 * Navigation data travels either as URI-encoded JSON in route arguments or as a Parcelable in the
 * saved state handle. The Parcelable pair has an order: the sender stores on the current entry
 * before navigating, and the receiver reads the previous entry. Other helpers parse generic Gson
 * types, guess media type from a URL and sort thrown errors or server error text.
 */
package mobile.android.tribun.tribun_me.utils

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.navigation.navigateTribunMe
import mobile.android.tribun.tribun_me.utils.constant.PreviewMediaType
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A null message falls back to a generic Indonesian error text.
 */
fun Context.showFailureToast(message: String?) {
    Toast.makeText(this, message ?: "Terjadi kesalahan", Toast.LENGTH_SHORT).show()
}

fun String.toHtmlContent(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()

fun Boolean?.orFalse() = this ?: false

fun Int?.getValueOrZero() = this ?: 0

fun <T> List<T>?.getValueOrEmpty(): List<T> {
    return this ?: emptyList()
}

/**
 * Both null and empty input become "-", unlike getValueOrEmpty, which replaces only null.
 */
fun String?.getValueOrDashed() : String {
    return if (this.isNullOrEmpty()) "-" else this
}

fun String?.getValueOrZero() : String {
    return if (this.isNullOrEmpty()) "0" else this
}

fun String?.getValueOrElse(elseClause: () -> String): String {
    return if (this.isNullOrEmpty()) elseClause() else this
}

fun String?.getValueOrEmpty(): String {
    return this ?: ""
}

/**
 * Millions and billions are truncated, so 1_999_999 gives "1jt". Thousands keep one decimal unless
 * whole: 1_500 gives "1.5rb" and 2_000 gives "2rb". String.format uses the default locale, so the
 * decimal mark may be a comma.
 */
fun formatNumberComment(number: Long): String {
    return when {
        number >= 1_000_000_000 -> "${number / 1_000_000_000}M"
        number >= 1_000_000 -> "${number / 1_000_000}jt"
        number >= 1_000 -> {
            val value = number.toDouble() / 1_000
            if (value % 1 == 0.0) "${value.toInt()}rb" else String.format("%.1frb", value)
        }
        else -> number.toString()
    }
}

/**
 * The receiver is Unix seconds as text. A month counts as 30 days and a year as 12 such months, so
 * 45 days gives "1 bulan lalu". Non-numeric text gives "-". A future time makes diff negative and
 * falls through to "Baru saja".
 */
fun String.formatRelativeTime(): String {
    return try {
        val timestampSeconds = this.toLong()
        val date = Date(TimeUnit.SECONDS.toMillis(timestampSeconds))
        val now = Date()
        val diff = now.time - date.time

        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val months = days / 30
        val years = months / 12

        when {
            years > 0 -> "$years tahun lalu"
            months > 0 -> "$months bulan lalu"
            days > 0 -> "$days hari lalu"
            hours > 0 -> "$hours jam lalu"
            minutes > 0 -> "$minutes menit lalu"
            else -> "Baru saja"
        }
    } catch (e: Exception) {
        "-"
    }
}

fun Modifier.shimmerEffect(
    shimmerColors: List<Color> = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )
): Modifier {
    // composed gives each use site its own remembered size and transition.
    return composed {
        var size by remember { mutableStateOf(IntSize.Zero) }

        val transition = rememberInfiniteTransition(label = "")
        // The offset sweeps from minus two to plus two widths each second, and the gradient band
        // is one width wide. Before the first layout the width is zero, so nothing moves.
        val startOffsetX by transition.animateFloat(
            initialValue = -2f * size.width.toFloat(),
            targetValue = 2f * size.width.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
                repeatMode = RepeatMode.Restart
            ), label = ""
        )

        this
            .background(
                brush = Brush.horizontalGradient(
                    colors = shimmerColors,
                    startX = startOffsetX,
                    endX = size.width.toFloat() + startOffsetX
                )
            )
            .onGloballyPositioned { coordinates ->
                size = coordinates.size
            }
    }
}

/**
 * The argument must be URI-encoded JSON. A missing key decodes an empty string, which fails, so
 * any failure returns defaultValue.
 */
inline fun <reified T> NavBackStackEntry.getSerializableData(key: String, defaultValue: T? = null): T? {
    return try {
        val json = Uri.decode(arguments?.getString(key).orEmpty())
        Json.decodeFromString(Json.serializersModule.serializer<T>(), json)
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * The value goes on the current entry before navigating, so the destination finds it through
 * previousBackStackEntry in getParcelableData.
 */
fun NavController.navigateKgNowWithParcelable(route: TribunMeRoute, key: String, data: Parcelable?) {
    this.currentBackStackEntry?.savedStateHandle?.set(key, data)
    this.navigateTribunMe(route)
}

fun <T: Parcelable> NavController.getParcelableData(key: String): T? {
    return this.previousBackStackEntry?.savedStateHandle?.get<T>(key)
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>, for Gson.
 */
inline fun <reified T> Gson.fromJson(json: String) : T {
    return fromJson<T>(json, object : TypeToken<T>(){}.type)
}

/**
 * Any URL containing "video", even in a path segment, counts as video. Everything else is treated
 * as an image.
 */
fun <T> getMediaType(item:T, urlExtractor: (T) -> String) : PreviewMediaType {
    val url = urlExtractor(item)

    return  if (
        url.endsWith(".mp4", ignoreCase = true) ||
        url.endsWith(".mov", ignoreCase = true) ||
        url.contains("video", ignoreCase = true)
    ) {
        PreviewMediaType.VIDEO
    } else {
        PreviewMediaType.IMAGE
    }
}

fun Throwable.isNetworkError(): Boolean {
    return this is UnknownHostException ||
            this is ConnectException ||
            this is SocketTimeoutException
}

/**
 * Expects text with a JSON body after the first "{", e.g. 'HTTP 400 {"code":"E1"}'. Without "{"
 * the text becomes a lone "{", which fails to parse, is logged and gives false. A missing code
 * reads as "". An empty containedCode matches any code.
 */
fun String?.validateErrorCode(exactCode: String, containedCode: String): Boolean {
    return try {
        val jsonPartAfter = this?.substringAfter("{", "")
        val json = jsonPartAfter?.let { "{$it" }

        if (json.isNullOrBlank() || !json.startsWith("{")){
            return false
        }

        val jsonObj = JSONObject(json)
        val code = jsonObj.optString("code", "")

        // exactCode must match exactly, while containedCode only needs to appear inside the code.
        code == exactCode || code.contains(containedCode)

    } catch (e: Exception) {
        Log.e("Tag code", "Failed to parse JSON error: ${e.message}")
        false
    }
}

/**
 * createdAt is Unix seconds. Exactly 3600 seconds still counts, and a future time gives a negative
 * difference, which also counts.
 */
fun isCreatedWithinOneHour(createdAt: String?): Boolean {
    if (createdAt == null) return false

    val createdAtLong = createdAt.toLongOrNull() ?: return false
    val currentTimeSeconds = System.currentTimeMillis() / 1000
    val timeDiff = currentTimeSeconds - createdAtLong

    return timeDiff <= 3600
}

/**
 * Items whose isKOL is null are dropped along with false ones.
 */
fun List<RecommendationFigureItem>?.filterIsKol() : List<RecommendationFigureItem> {
    return this?.filter { it.isKOL == true } ?: emptyList()
}
