/*
 * Creates an empty JPEG entry in the shared image store under a DCIM subfolder and keeps its
 * content Uri in imageUri until deleteImageUri removes the entry. createImageUri must run before
 * imageUri is read: it builds a timestamped display name, sets the folder by RELATIVE_PATH or by
 * an absolute DATA path depending on the Android version, then inserts the row.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PostImageUriHandler(private val context: Context) {
    /**
     * Null before createImageUri, after deleteImageUri, or when the insert returns null; a second
     * create replaces it without deleting the earlier entry.
     */
    var imageUri: Uri? = null

    /**
     * Second-resolution name: IMG_, eight date digits, an underscore, six time digits, then .jpg,
     * so two calls in the same second give the same name.
     */
    private fun createImageFileNameWithFormat(): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"

    fun createImageUri() {
        val fileName = createImageFileNameWithFormat()
        val contentValues =
            ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // From Android 10 the folder is set by RELATIVE_PATH. Older versions need an
                // absolute DATA path, so DCIM/Dorvano is created first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "${Environment.DIRECTORY_DCIM}/Dorvano",
                    )
                } else {
                    val publicDir =
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM,
                            ),
                            "Dorvano",
                        )
                    if (!publicDir.exists()) {
                        publicDir.mkdirs()
                    }
                    put(
                        MediaStore.Images.Media.DATA,
                        File(publicDir, fileName).absolutePath,
                    )
                }
            }
        imageUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    /**
     * Does nothing when no Uri is held.
     */
    fun deleteImageUri() {
        imageUri?.let {
            context.contentResolver.delete(it, null, null)
            imageUri = null
        }
    }
}
