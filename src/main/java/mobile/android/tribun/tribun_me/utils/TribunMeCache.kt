package mobile.android.tribun.tribun_me.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File cache of the first-frame thumbnails of feed videos, kept in the app's cache directory and
 * keyed by the video URL.
 */
object TribunMeCache {
    private const val VIDEO_THUMBNAIL_DIR = "tribun_me_video_thumbnails"

    private fun thumbnailDir(context: Context): File = File(context.cacheDir, VIDEO_THUMBNAIL_DIR)

    /**
     * Returns the cached thumbnail of [videoUrl], extracting and saving it first when absent. Null
     * when no frame could be read.
     */
    suspend fun getOrCreateVideoThumbnailFile(context: Context, videoUrl: String): File? =
        withContext(Dispatchers.IO) {
            val dir = thumbnailDir(context).apply { mkdirs() }
            val file = File(dir, "${videoUrl.sha256()}.jpg")
            if (file.exists() && file.length() > 0) return@withContext file

            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoUrl, HashMap())
                val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: return@withContext null
                FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                file
            } catch (e: Exception) {
                file.delete()
                null
            } finally {
                retriever.release()
            }
        }

    fun clearVideoThumbnailCache(context: Context) {
        thumbnailDir(context).deleteRecursively()
    }

    private fun String.sha256(): String =
        MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
}
