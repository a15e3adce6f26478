/*
 * Turns an incoming FCM data message into a posted system notification and a NotificationEntity
 * handed to the caller's callback. showNotification reads the message's data map on the IO
 * dispatcher. It builds a tap intent into MainActivity and a dismiss broadcast, downloads the
 * optional image through getBitmapFromUrl, and posts the result. A counter stored in
 * DataPreference supplies the notification id and both pending-intent request codes. Any exception
 * is logged and swallowed, so callers get no failure signal.
 */
package mobile.android.tribun.shared.fcm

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mobile.android.tribun.App
import mobile.android.tribun.MainActivity
import mobile.android.tribun.R
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.model.local.NotificationEntity

class NotificationHandler @Inject constructor(
    private val app: App,
    private val context: Context,
    private val dataPref: DataPreference
) {

    /**
     * Keys under which the tap and dismiss intents carry their extras.
     */
    companion object {
        const val CHANNEL_NAME = "FCM tribunnews"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_TOPIC_GUID = "topic_guid"
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_YOUTUBE_ID = "extra_youtube_id"
        const val EXTRA_CONTENT_ID = "extra_content_id"
        const val EXTRA_SECTION = "extra_section"
        const val EXTRA_DOMAIN = "extra_domain"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_LANDING_WHILE_RUNNING = "extra_landing_while_running"
    }

    /**
     * Does nothing unless the data contains "uri"; otherwise the callback receives the entity
     * before any notification work, so it still fires if posting later fails.
     */
    suspend fun showNotification(rm: RemoteMessage, onNotificationSaved: (NotificationEntity) -> Unit) {
        withContext(Dispatchers.IO) {
            try {
                // The stored count plus one, e.g. 4 becomes 5, serves as notification id and as
                // both request codes, so each message gets its own notification instead of
                // replacing the last one.
                val requestCode = dataPref.countNotif + 1
                // Returns before the callback and before the counter is touched, so a message
                // without "uri" leaves no trace.
                if (!rm.data.containsKey("uri")) return@withContext
                val channelId = context.getString(R.string.default_notification_channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val title = rm.data["title"] ?: ""
                val body = rm.data["body"] ?: ""
                val guid = rm.data["guid"] ?: ""
                val image = rm.data["image"] ?: ""
                val date = rm.data["date"] ?: ""
                val site = rm.data["site"] ?: ""
                val kanal = rm.data["kanal"] ?: ""
                val contentType = NotificationContentType.fromValue(rm.data["content_type"] ?: "")

                val uri = rm.data["uri"] ?: ""
                val type = rm.data["type"] ?: ""
                val version = rm.data["version"] ?: ""

                val isPromotion =  NotificationContentType.PROMOTIONS.contains(contentType)
                val notif = NotificationEntity(
                    guid = guid,
                    title = title,
                    body = body,
                    imageUrl = image,
                    date = date,
                    contentType = contentType,
                    kanal = kanal,
                    site = site,
                    url = uri,
                    type = type,
                    version = version
                )

                // Runs on the IO dispatcher, not on the caller's thread.
                onNotificationSaved(notif)

                val intent = Bundle().apply {
                    putString(EXTRA_TYPE, contentType.value)
                    putString(EXTRA_TITLE, body)
                    putString(EXTRA_CONTENT_ID, guid)
                    putString(EXTRA_IMAGE_URL, image)
                    putString(EXTRA_SECTION, kanal)
                    // Captures whether the app was in the foreground when the message arrived, not
                    // when the notification is tapped.
                    putBoolean(EXTRA_LANDING_WHILE_RUNNING, app.isAppInForeground())
                }

                // DETAIL messages carry the site as domain and promotions carry the uri; every
                // other content type gets neither extra.
                if (contentType == NotificationContentType.DETAIL) {
                    intent.putString(EXTRA_DOMAIN, site)
                } else if (isPromotion) {
                    intent.putString(EXTRA_URL, uri)
                }

                val destIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtras(intent)
                }

                // FLAG_IMMUTABLE is required for pending intents on recent Android versions, and
                // FLAG_UPDATE_CURRENT refreshes extras if a request code is ever reused.
                val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

                val pendingIntent = PendingIntent.getActivity(context, requestCode, destIntent, flags)

                val dismissIntent = Intent(context, NotificationDismissReceiver::class.java).apply {
                    putExtras(Bundle().apply {
                        putString(EXTRA_CONTENT_ID, guid)
                        putString(EXTRA_TYPE, contentType.value)
                        putString(EXTRA_DOMAIN, site)
                    })
                    // The explicit action and package keep the dismiss broadcast inside this app.
                    action = "mobile.android.tribun.NOTIFICATION_DISMISSED"
                    setPackage(context.packageName)
                }

                val deletePendingIntent = PendingIntent.getBroadcast(context, requestCode, dismissIntent, flags)

                // Blocks for up to the connection and read timeouts; a null bitmap falls back to
                // the expanded-text style below.
                val bitmap = getBitmapFromUrl(image)

                val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(title)
                    setContentText(body)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    priority = NotificationCompat.PRIORITY_DEFAULT
                    setContentIntent(pendingIntent)
                    setDeleteIntent(deletePendingIntent)

                    if (bitmap != null) {
                        setLargeIcon(bitmap)
                        setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                        )
                    } else {
                        setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    }
                }

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Channels exist only from Android O; recreating an existing channel on every
                // message has no further effect on its importance, and on those versions the
                // channel's high importance governs rather than the builder priority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        channelId,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    }
                    notificationManager.createNotificationChannel(channel)
                }

                notificationManager.notify(requestCode, notificationBuilder.build())
                // Saved only after notify succeeds, so a failure earlier in the method lets the
                // next message reuse the same number.
                dataPref.countNotif = requestCode
            } catch (e: Exception) {
                Log.e("FCM Notification", "Error showing notification", e)
            }
        }
    }

    /**
     * Returns null for an empty URL, a non-HTTP connection, an undecodable image or any error, so
     * callers need to handle only null.
     */
    private suspend fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (imageUrl.isNullOrEmpty()) return@withContext null
            try {
                // Tags this thread's network traffic for TrafficStats accounting, truncating the
                // thread id to an Int.
                TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
                val url = FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection())
                // URLs whose connection is not HTTP(S) yield null rather than an exception.
                val connection = url as? HttpURLConnection ?: return@withContext null
                connection.apply {
                    connectTimeout = 5000
                    readTimeout = 5000
                    doInput = true
                    connect()
                }
                // The stream is closed after decoding; decodeStream itself returns null for data
                // it cannot decode.
                connection.inputStream.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
