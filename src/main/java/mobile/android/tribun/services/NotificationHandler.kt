/*
 * Turns an incoming Firebase data message into a system notification that opens MainActivity.
 * showNotification reads the payload, packs it into the launch intent's extras, and downloads the
 * image with getBitmapfromUrl on the calling thread. It posts only when a bitmap comes back. The
 * notification id comes from a counter in DataPreference, which is written back only after a post.
 * Any exception is logged and dropped.
 */
package mobile.android.tribun.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import mobile.android.tribun.App
import mobile.android.tribun.MainActivity
import mobile.android.tribun.R
import mobile.android.tribun.data.DataPreference

class NotificationHandler @Inject constructor(
    private val app: App,
    private val context: Context,
    private val dataPref: DataPreference
) {
    /**
     * The type, domain and YouTube-id extras below are put with literal strings equal to
     * EXTRA_TYPE, EXTRA_DOMAIN and EXTRA_YOUTUBE_ID, so renaming a constant does not rename those
     * keys.
     */
    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_TOPIC_GUID = "topic_guid"
        const val EXTRA_YOUTUBE_ID = "extra_youtube_id"
        const val EXTRA_CONTENT_ID = "extra_content_id"
        const val EXTRA_DOMAIN = "extra_domain"
        const val EXTRA_SECTION = "extra_section"
        const val EXTRA_LANDING_WHILE_RUNNING = "extra_landing_while_running"
        const val EXTRA_IMAGE_URL ="extra_image_url"

        const val CHANNEL_NAME = "FCM tribunnews"
    }

    fun showNotification(rm: RemoteMessage) {
        try{
            // One past the stored count (41 gives 42). It is also the PendingIntent request code,
            // so with FLAG_UPDATE_CURRENT each id keeps its own extras rather than overwriting an
            // earlier one's.
            val notifId = dataPref.countNotif + 1

            var bundle = Bundle()


            // A message without a "uri" key produces no notification, and uri itself is only
            // logged.
            if (rm.data.containsKey("uri")) {
                val intent = Intent(context, MainActivity::class.java)
                // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
                // discards the existing task so MainActivity starts fresh.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // toString on a missing key gives the text "null", so an absent "image" becomes
                // the URL "null", the download fails, and nothing is posted.
                val uri = rm.data["uri"].toString()
                val title = rm.data["title"].toString()
                val guid = rm.data["guid"].toString()
                val cover = rm.data["image"].toString()
                val body = rm.data["body"].toString()
                val date = rm.data["date"].toString()
                val topik = rm.data["topik"].toString()
                val domain = rm.data["site"].toString()
                // The downloaded picture comes from the "image" key; "cover" is only logged.
                val image = rm.data["cover"]
                val section = rm.data["kanal"]

                Log.d("PUSHLOG", "isi Push $uri, $title, $guid, $cover, $body, $date, $domain, $topik, $image $section")


                // "detail" stores site as the domain, while "detail-video" stores site as the
                // YouTube id; any other content_type leaves the type extra unset.
                if (rm.data["content_type"].toString() == "detail") {
                    bundle.putString("extra_type", "detail")
                    bundle.putString("extra_domain", domain)
                }else if (rm.data["content_type"].toString() == "detail-video"){
                    bundle.putString("extra_type", "detail-video")
                    bundle.putString("extra_youtube_id", domain)
                }

                bundle.putString(EXTRA_TITLE, body)
                bundle.putString(EXTRA_CONTENT_ID, guid)
                bundle.putString(EXTRA_IMAGE_URL, cover)
                bundle.putString(EXTRA_SECTION, section )
                // Captures foreground state when the message arrives, not when it is tapped.
                bundle.putBoolean(EXTRA_LANDING_WHILE_RUNNING, app.isAppInForeground())



                intent.putExtras(bundle)
                val pIntent = PendingIntent.getActivity(context, notifId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT )
                val channelId = context.getString(R.string.default_notification_channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val bitmap = getBitmapfromUrl(
                    cover
                )

                // The notification is only posted when the image could be loaded
                if (bitmap != null){

                    val notifBuilder = NotificationCompat.Builder(context, channelId)
                    notifBuilder.setSmallIcon(R.drawable.ic_notification)
                    notifBuilder.setContentTitle(title)

                    notifBuilder.setContentText(body)

                    notifBuilder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(bitmap)
                    )

                    notifBuilder.setAutoCancel(true)
                    notifBuilder.setSound(defaultSoundUri)
                    notifBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
                    notifBuilder.setContentIntent(pIntent)
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // The channel is created only on O and later, where the N check has always
                    // passed, so the channel gets IMPORTANCE_HIGH. Android keeps the importance a
                    // channel id was first created with.
                    var importance = NotificationManager.IMPORTANCE_NONE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        importance = NotificationManager.IMPORTANCE_HIGH
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(channelId, CHANNEL_NAME, importance)
                        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        manager.createNotificationChannel(channel)
                        notifBuilder.setChannelId(channelId)
                    }

                    manager.notify(notifId, notifBuilder.build())
                    // Saved only after a post, so skipped or failed messages leave the next id
                    // unchanged.
                    dataPref.countNotif = notifId
                }

            }
        } catch (e: Exception){
            // Errors are not rethrown, so a malformed payload never reaches the caller.
            Log.d("PUSHLOG ERROR", "FCM -> ${e.message}")
        }


    }

    /**
     * Blocking download that returns null on any failure, including a malformed URL or data that
     * BitmapFactory cannot decode.
     */
    private fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        var connection: HttpURLConnection? = null
        try {
            // Tags this thread's socket traffic for TrafficStats; the thread id is narrowed to
            // Int.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            val url = URL(imageUrl)
            connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            // use closes the stream even if decoding throws.
            bitmap = input.use { BitmapFactory.decodeStream(it) }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike; connection stays null if the URL could not be
            // built.
            connection?.disconnect()
        }
        return bitmap
    }
}
