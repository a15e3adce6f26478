/*
 * Top-level helpers that supply defaults for null Boolean, Int and List values, show a toast, turn
 * HTML into plain text, switch view visibility, scale values to pixels, and check the network. The
 * helpers share no state and each one works on its own.
 */
package nbs.nucleo.android_tribun_player.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Html
import android.view.View
import android.widget.Toast

fun Context.showFailureToast(message: String?) = Toast.makeText(this, message ?: "Terjadi kesalahan", Toast.LENGTH_SHORT).show()

/**
 * Parses the markup and returns only its text, dropping tags and styling.
 */
fun String.toHtmlContent(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.getValueOrZero(): Int = this ?: 0

fun <T> List<T>?.getValueOrEmpty(): List<T> = this ?: emptyList()

/**
 * Evaluates the condition once per call; GONE also frees the view's layout space.
 */
fun View.onlyVisibleIf(condition: () -> Boolean) {
    if (condition.invoke()) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Multiplies by the system display density and truncates, so 10 at density 2.75 gives 27.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun isNetworkConnected(): Boolean {
    val connectivityManager = DorvaNoContextProvider.get().getSystemService(ConnectivityManager::class.java) ?: return false
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    // Needs both INTERNET and VALIDATED; a null capabilities object yields false.
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

fun getPlayerIsNetworkError(errorCodeName: String, errorCodeDetail: String): Boolean {
    val heuristicMessages = listOf("network", "connection", "timeout", "socket", "internet")
    // A case-insensitive substring match against either string, so
    // "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED" matches "network".
    return heuristicMessages.any {word ->
        errorCodeName.contains(word, ignoreCase = true) || errorCodeDetail.contains(word, ignoreCase = true)
    }
}
