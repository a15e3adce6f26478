package mobile.android.tribun.shared.common.utils

import android.net.Uri
import android.text.Html
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.features.services.presentation.constants.ServiceConstants

fun String.toSafeImageUrl(): String {
    return if (!startsWith("http") && startsWith("//")) {
        "https:$this"
    } else this
}

fun String.toEcommerceColor(): Color {
    return when (lowercase()) {
        "tokopedia" -> Color(0xFF42B549)
        "shopee" -> Color(0xFFFF6B35)
        "lazada" -> Color(0xFF0F136D)
        "bukalapak" -> Color(0xFFE91E63)
        "blibli" -> Color(0xFF0095DA)
        else -> Color(0xFF666666)
    }
}

/**
 * Returns a string where the first letter of the input string is capitalized.
 *
 * @return String with the first character in uppercase.
 */
fun String.ucFirst(): String {
    return if (this.isNotEmpty()) {
        val titleCaseFirstChar =
            if (this[0].isLowerCase()) this[0].titlecase() else this[0].toString()
        titleCaseFirstChar + this.substring(1)
    } else {
        this
    }
}


fun String.toHtmlContent(): String {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
}

fun String.startsWithAnyOf(prefixes: List<String>): Boolean {
    return prefixes.any { prefix ->
        this.startsWith(prefix)
    }
}

fun String.getItemAtIndex(index: Int): String? {
    return split(*charArrayOf()).getOrNull(index)
}

fun String?.getItemAtIndexSafe(index: Int): String? {
    if (this.isNullOrBlank()) return null

    return split(*charArrayOf()).getOrNull(index)
}

fun String.productSite(): String {
    return ServiceConstants.siteMap
        .entries
        .firstOrNull { (prefix, _) -> startsWith(prefix) }
        ?.value
        ?: "web"
}

/**
 * Ensures that the query parameter [key] in this [String] URL
 * always has exactly the desired [value]. Adds or replaces the
 * query parameter as needed.
 *
 * If the [key] already exists with a different value, it will be removed
 * and replaced with the new [value]. Other query parameters remain unchanged.
 *
 * @param key The query parameter key to append or update.
 * @param value The value that [key] should have in the final URL.
 * @return A new URL [String] with the desired [key]-[value] query parameter.
 */
fun String.ensureQueryParam(key: String, value: String): String {
    val uri = Uri.parse(this)

    if (uri.getQueryParameter(key) == value) {
        return this
    }

    val builder = uri.buildUpon().clearQuery()

    uri.queryParameterNames.forEach { name ->
        if (name != key) {
            builder.appendQueryParameter(name, uri.getQueryParameter(name))
        }
    }

    builder.appendQueryParameter(key, value)

    return builder.build().toString()
}

fun String.ensureParamForSite(
    targetSite: Set<String>,
    key: String,
    value: String
): String {
    return if (productSite() in targetSite) {
        ensureQueryParam(key, value)
    } else {
        this
    }
}

fun String.sanitizeInlineHtml(): String {
    return replace("", "\n")
        .replace("", "\n")
        .replace("", "\n")
        .replace(Regex(""), "")
        .replace(Regex(""), "")
        .trim()
        .trim(*charArrayOf())
}
