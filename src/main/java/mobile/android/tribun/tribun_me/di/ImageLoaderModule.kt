/*
 * Builds a Coil image loader for Hilt that decodes video frames as well as images and runs its
 * work on a MediaThreadExecutor. The executor provider supplies that executor, and the loader
 * factory wraps it as its coroutine dispatcher. The loader keeps a memory cache and a disk cache
 * in the app cache directory.
 */
package mobile.android.tribun.tribun_me.di

import android.content.Context
import coil3.ImageLoader
import coil3.annotation.ExperimentalCoilApi
import coil3.disk.directory
import coil3.request.CachePolicy
import coil3.serviceLoaderEnabled
import coil3.video.VideoFrameDecoder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.asCoroutineDispatcher

@Module
object ImageLoaderModule {
    @Provides
    fun provideMediaThreadExecutor(): mobile.android.tribun.tribun_me.utils.media.MediaThreadExecutor {
        return mobile.android.tribun.tribun_me.utils.media.MediaThreadExecutor()
    }

    @OptIn(ExperimentalCoilApi::class)
    @Provides
    fun provideGalleryImageLoader(
        @ApplicationContext context: Context,
        mediaThreadExecutor: mobile.android.tribun.tribun_me.utils.media.MediaThreadExecutor,
    ): ImageLoader {
        // With serviceLoaderEnabled(false), components are not discovered automatically, so the
        // video decoder added below is registered explicitly.
        return ImageLoader.Builder(context)
            .components {
                add(VideoFrameDecoder.Factory())
            }
            .serviceLoaderEnabled(false)
            .coroutineContext(mediaThreadExecutor.asCoroutineDispatcher())
            .memoryCache {
                // maxSizePercent(context) sizes the memory cache from a default share of the app's
                // available memory.
                coil3.memory.MemoryCache.Builder()
                    .maxSizePercent(context)
                    .build()
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // The disk cache is capped at 10% of the free disk space, in its own subfolder of
                // cacheDir.
                coil3.disk.DiskCache.Builder()
                    .directory(context.cacheDir.resolve("coil_disk_cache"))
                    .maxSizePercent(0.10)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }
}
