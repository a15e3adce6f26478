package mobile.android.tribun.shared.common.utils

import android.content.Context
import android.content.Intent
import mobile.android.tribun.ui.screens.subscription.openPlayStoreSubscriptions as openSubscriptions

object IntentUtils {

    /** Plain-text share of [url] (subject [title]) through the system chooser titled [chooserTitle]. */
    fun shareLink(context: Context, url: String, title: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }
        context.startActivity(
            Intent.createChooser(intent, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the Play Store subscriptions page for this app. */
    fun openPlayStoreSubscriptions(context: Context) = openSubscriptions(context)
}
