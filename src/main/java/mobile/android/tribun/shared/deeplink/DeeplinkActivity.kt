package mobile.android.tribun.shared.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import mobile.android.tribun.domain.deeplink.DeepLinkData

/**
 * Entry point for app links: reads the link's query parameters (deep_link_value, xid, site, url,
 * utm_source, af_og_title) into a [DeepLinkData], hands it to the app's launcher activity as the
 * "deep_link_data" extra (which MainActivity routes), and closes.
 */
class DeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        val data = DeepLinkData(
            deeplinkValue = uri?.getQueryParameter("deep_link_value"),
            xid = uri?.getQueryParameter("xid"),
            site = uri?.getQueryParameter("site"),
            url = uri?.getQueryParameter("url"),
            utmSource = uri?.getQueryParameter("utm_source") ?: "deeplink",
            afOgTitle = uri?.getQueryParameter("af_og_title")
        )
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            startActivity(
                launch.putExtra("deep_link_data", data)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
        finish()
    }
}
