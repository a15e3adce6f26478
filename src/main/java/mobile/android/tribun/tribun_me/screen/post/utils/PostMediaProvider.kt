/*
 * Queries MediaStore for one page of images or videos whose MIME type is in the supported list,
 * sorted by date added with the newest first. Each row is mapped to a MediaFile whose URI is the
 * collection URI with the row id appended. Paging keeps no state here, because the caller passes
 * the offset and the page size on every call. A second method reads the name and size behind a
 * single URI. Both methods go through the context's ContentResolver and close their cursor when
 * done.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Reads the device's images or videos from MediaStore, newest first, one page at a time, and turns
 * a camera capture URI into a [MediaFile]. Only the formats [MediaFormatHandler] supports are
 * listed.
 */
class PostMediaProvider(private val context: Context) {

    /**
     * offset counts the rows to skip and offsetLimit is the page size. For example, offset 40 with
     * offsetLimit 20 returns rows 41 to 60 of the sorted list. An empty list comes back when the
     * query returns null or no row matches.
     */
    fun getMediasFromStorage(mediaType: MediaType, offset: Int, offsetLimit: Int): List<MediaFile> {
        val isImage = mediaType == MediaType.IMAGE
        val collection =
            if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // distinct() drops repeated image types, so each appears once as a selection argument. The
        // video list is used as it stands.
        val mimeTypes =
            if (isImage) MediaFormatHandler.supportedImageFormats.map { "image/$it" }.distinct()
            else MediaFormatHandler.supportedVideoFormat.map { "video/$it" }
        // Videos also request DURATION, so the projection holds four columns for images and five
        // for videos.
        val projection = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.MIME_TYPE
        ).apply { if (!isImage) add(MediaStore.Video.VideoColumns.DURATION) }.toTypedArray()
        // The selection has one placeholder per MIME type. For example, three types give MIME_TYPE
        // IN (?, ?, ?), and the types themselves go in selectionArgs to be bound rather than
        // pasted into the SQL.
        val selection = "${MediaStore.MediaColumns.MIME_TYPE} IN (${mimeTypes.joinToString { "?" }})"
        val selectionArgs = mimeTypes.toTypedArray()
        val sortColumn = MediaStore.MediaColumns.DATE_ADDED

        // From API 26 the query arguments travel in a Bundle with separate limit and offset keys.
        // Older versions put LIMIT and OFFSET into the sort-order string instead.
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortColumn))
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                putInt(ContentResolver.QUERY_ARG_LIMIT, offsetLimit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            context.contentResolver.query(collection, projection, queryArgs, null)
        } else {
            context.contentResolver.query(
                collection, projection, selection, selectionArgs,
                "$sortColumn DESC LIMIT $offsetLimit OFFSET $offset"
            )
        }

        val medias = mutableListOf<MediaFile>()
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val mimeColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            // -1 marks the missing duration column for images, which later yields the duration
            // "0".
            val durationColumn = if (isImage) -1 else it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // A null name or MIME type becomes an empty string, and the URI is the collection
                // URI with the row id appended.
                medias.add(
                    MediaFile(
                        id = id,
                        name = MediaFormatHandler.getFileNameFromFullFormat(it.getString(nameColumn).orEmpty()),
                        size = it.getInt(sizeColumn),
                        mimeType = it.getString(mimeColumn).orEmpty(),
                        duration = if (durationColumn < 0) "0" else formatDuration(it.getLong(durationColumn)),
                        uri = ContentUris.withAppendedId(collection, id).toString()
                    )
                )
            }
        }
        return medias
    }

    /**
     * Builds a [MediaFile] from the MediaStore row the camera wrote into; null when there is no URI
     * or the row cannot be read.
     */
    fun uriToMediaFileImage(uri: Uri?): MediaFile? {
        // Only DISPLAY_NAME and SIZE are read from the row. The MIME type comes from
        // ContentResolver.getType, falling back to image/jpeg when that returns null.
        if (uri == null) return null
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // parseId is wrapped in runCatching, so a URI without a numeric last segment gives id
            // 0 instead of throwing.
            MediaFile(
                id = runCatching { ContentUris.parseId(uri) }.getOrDefault(0L),
                name = MediaFormatHandler.getFileNameFromFullFormat(
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).orEmpty()
                ),
                size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                mimeType = context.contentResolver.getType(uri) ?: "image/jpeg",
                duration = "0",
                uri = uri.toString()
            )
        }
    }

    /** 65000 ms gives "1:05". */
    private fun formatDuration(durationMs: Long): String {
        // Minutes are not capped at 60, so 3725000 ms gives "62:05". The seconds are the remainder
        // after whole minutes.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}
