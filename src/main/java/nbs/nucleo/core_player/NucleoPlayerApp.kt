/*
 * Holds one process-wide media3 SimpleCache kept in the "media" folder under the app's cache
 * directory. initialized must run before cache is read, or the getter throws
 * IllegalStateException.
 */
package nbs.nucleo.core_player

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

@UnstableApi
object NucleoPlayerApp {

    private var _cache: SimpleCache? = null

    val cache: SimpleCache
        get() = _cache ?: throw IllegalStateException("Cache not initialized")

    fun initialized(context: Context) {
        // Later calls keep the first cache and ignore their context.
        if (_cache == null) {
            val cacheDir = File(context.cacheDir, "media")
            if (cacheDir.exists().not())
                cacheDir.mkdirs()
            // The evictor drops least recently used content once the cache passes 90 * 1024 * 1024
            // = 94,371,840 bytes.
            _cache = SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(90 * 1024 * 1024),
                StandaloneDatabaseProvider(context)
            )
        }
    }

}
