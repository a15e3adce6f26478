/*
 * Supplies the gallery ImageLoader for injection: get() pulls a Context and a MediaThreadExecutor
 * from the stored providers and hands them to the static provideGalleryImageLoader. That method
 * delegates to the ImageLoaderModule singleton and refuses a null result.
 */
package mobile.android.tribun.tribun_me.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.utils.media.MediaThreadExecutor;

public final class ImageLoaderModule_ProvideGalleryImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaThreadExecutor> mediaThreadExecutorProvider;

  public ImageLoaderModule_ProvideGalleryImageLoaderFactory(Provider<Context> contextProvider,
      Provider<MediaThreadExecutor> mediaThreadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.mediaThreadExecutorProvider = mediaThreadExecutorProvider;
  }

  @Override
  public ImageLoader get() {
    // The providers are read here rather than in the constructor, so both dependencies are
    // resolved only when a loader is actually requested.
    return provideGalleryImageLoader(contextProvider.get(), mediaThreadExecutorProvider.get());
  }

  public static ImageLoaderModule_ProvideGalleryImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<MediaThreadExecutor> mediaThreadExecutorProvider) {
    return new ImageLoaderModule_ProvideGalleryImageLoaderFactory(contextProvider, mediaThreadExecutorProvider);
  }

  public static ImageLoader provideGalleryImageLoader(Context context,
      MediaThreadExecutor mediaThreadExecutor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null loader.
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideGalleryImageLoader(context, mediaThreadExecutor));
  }
}
