package mobile.android.tribun.core.utils

import android.content.Context
import android.webkit.WebSettings
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobile.android.tribun.data.DataPreference
import org.json.JSONObject

/** Helpers shared by analytics, the main activity and the video models. */
object Util {

    /** The map as a JSONObject for Mixpanel; null or empty gives an empty object. */
    fun safeParseToJSONObject(props: Map<String, String>?): JSONObject {
        val json = JSONObject()
        props?.forEach { (key, value) -> runCatching { json.put(key, value) } }
        return json
    }

    /** The WebView user agent of this device, or the VM's http.agent when WebView is unavailable. */
    fun getUserAgent(context: Context): String =
        try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent").orEmpty()
        }

    /** Current time as ISO-8601 with the device's offset, e.g. 2025-01-31T16:15:00+07:00. */
    fun getCustomTimestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date())

    /** Relative Indonesian time of an ISO-8601 date, as the rest of the app shows it. */
    fun formatRelativeTime(isoString: String?): String =
        mobile.android.tribun.utils.Util.formatRelativeTime(isoString)

    /**
     * Records an infrastructure step (e.g. the Play Integrity result) as a Crashlytics breadcrumb
     * tagged with the device's Jixie client id.
     */
    fun logBehaviorinfrastructure(
        dataPref: DataPreference,
        jixieViewModel: ViewModel,
        label: String,
        action: String,
        category: String,
        params: Map<String, String>?,
        name: String
    ) {
        val clientId = dataPref.clientIdJixie.orEmpty()
        val extra = params?.entries?.joinToString(",") { "${it.key}=${it.value}" }.orEmpty()
        sendNonFatalIssue("$category/$action $label $name $extra".trim(), "jixie_client_id", clientId)
    }
}
