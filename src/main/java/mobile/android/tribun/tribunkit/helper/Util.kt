/*
 * Gathers stateless helpers: relative-time text in Indonesian, date conversions, avatar URLs, soft
 * keyboard control, device identity text and error-screen content. The time helpers each expect a
 * different input form. formatTimeAgo reads epoch seconds given as text, formatRelativeTime and
 * parseIsoToTimestamp read ISO text with an offset, and convertTimestampToIso turns epoch seconds
 * into UTC ISO text. Parse failures in formatTimeAgo, formatRelativeTime and parseIsoToTimestamp
 * are caught and become a placeholder string or zero instead of being thrown.
 */
package mobile.android.tribun.tribunkit.helper

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.themes.letterColorMap

object Util {

    /**
     * Input is epoch seconds as text, scaled to milliseconds; the first nonzero unit wins, using
     * 365-day years and 30-day months, so 45 days gives "1 bulan lalu" and 400 days "1 tahun
     * lalu". Non-numeric text throws and yields "-"; a future date makes every unit zero or
     * negative and gives "Baru saja".
     */
    fun formatTimeAgo(publishDate: String): String {
        return try {
            val timestamp = publishDate.toLong() * 1000
            val date = Date(timestamp)
            val now = Date()

            val diffInMillis = now.time - date.time
            val years = TimeUnit.MILLISECONDS.toDays(diffInMillis) / 365
            val months = (TimeUnit.MILLISECONDS.toDays(diffInMillis) % 365) / 30
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis) % 30
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60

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

    fun formatRelativeTime(isoString: String?): String {
        // Null or empty input returns empty text, and the literal "baru saja" is returned
        // unchanged.
        if (isoString.isNullOrEmpty() || isoString == "baru saja") return isoString ?: ""

        return try {
            // XXX requires an offset such as +07:00 or Z in the input; text without one fails to
            // parse and returns empty text.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            }
            val date = sdf.parse(isoString) ?: return ""

            val now = Calendar.getInstance().time
            val diffInMillis = now.time - date.time

            // Each unit is a total, not a remainder, checked largest first: 10 days gives "1
            // minggu lalu", 5 days "5 hari lalu", 40 days "1 bulan lalu"; exactly 7 days fails
            // days > 7 and gives "7 hari lalu".
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val months = days / 30
            val years = days / 365

            return when {
                years > 0 -> "$years tahun lalu"
                months > 0 -> "$months bulan lalu"
                days > 7 -> "${days / 7} minggu lalu"
                days > 0 -> "$days hari lalu"
                hours > 0 -> "$hours jam lalu"
                minutes > 0 -> "$minutes menit lalu"
                seconds > 0 -> "$seconds detik lalu"
                else -> "baru saja"
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Input is epoch seconds; output is UTC with a literal Z, e.g. 0 gives "1970-01-01T00:00:00Z".
     */
    fun convertTimestampToIso(timestamp: Long): String {
        // Konversi dari detik ke milidetik
        val date = Date(timestamp * 1000)

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        return sdf.format(date)
    }


    fun getAvatarColor(name: Char): String {
        // Characters missing from letterColorMap fall back to the default background 9fe3e0; the
        // result is a ui-avatars image URL with white bold text.
        val background = letterColorMap[name] ?: "9fe3e0"
        return "https://ui-avatars.com/api/?name=$name&background=$background&color=ffffff&bold=true"
    }

    fun hideKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not user-initiated; the view generally needs input
        // focus for the keyboard to appear.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getDeviceId(context: Context): String{
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceIdAndName(context: Context): String{
        // Returns "id | name". The name is the model alone when it already starts with the
        // manufacturer (case-insensitive). Otherwise it is "Manufacturer Model", e.g. "abc" and
        // "X1" give "Abc X1".
        val deviceId = getDeviceId(context)
        var manufacturer = Build.MANUFACTURER.trim()
        var model = Build.MODEL.trim()
        var  result = ""

        if(model.startsWith(manufacturer, true)){
            result = model.replaceFirstChar{it.uppercase()}
        }else{
            manufacturer = manufacturer.replaceFirstChar { it.uppercase() }
            model = "$manufacturer ${model}"
            result = model
        }

        return "$deviceId | $result"
    }

    fun mapErrorMessage(throwable: Throwable): Triple<Int, String, String> {
        // Only UnknownHostException maps to the no-internet icon and text; every other error gets
        // the generic server-problem content. The Triple holds the drawable id, title and body.
        return if (throwable is UnknownHostException) {
            Triple(
                R.drawable.ic_no_internet,
                "Oops, Internet Tidak Terhubung",
                "Pastikan Anda terhubung ke jaringan internet yang stabil untuk mengakses DorvaNo"
            )
        } else {
            Triple(
                R.drawable.ic_not_found,
                "Oops, Ada Yang Salah",
                "Ada sedikit masalah ketika kami mencoba terhubung ke server"
            )
        }
    }

    fun parseIsoToTimestamp(isoString: String): Long {
        return try {
            // Removes the colon from a trailing two-digit offset, so "+07:00" becomes "+0700",
            // which the Z pattern accepts. Any failure returns 0L, the same value as the epoch
            // itself.
            val fixedIsoString = isoString.replace(Regex(":(\\d{2})$"), "$1")
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            format.parse(fixedIsoString)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

}
