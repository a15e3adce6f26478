package mobile.android.tribun.shared.common.utils

import android.content.Context
import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri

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

    /** Opens Play's subscriptions page for this app, or the general one when that cannot open. */
    fun openPlayStoreSubscriptions(context: Context) {
        val pkg = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=$pkg"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
