/*
 * Provides the MediaThreadExecutor by delegating to the ImageLoaderModule singleton; the factory
 * has no fields, so one shared instance serves every caller.
 */
package mobile.android.tribun.tribun_me.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobile.android.tribun.tribun_me.utils.media.MediaThreadExecutor;

public final class ImageLoaderModule_ProvideMediaThreadExecutorFactory implements Factory<MediaThreadExecutor> {
  @Override
  public MediaThreadExecutor get() {
    return provideMediaThreadExecutor();
  }

  public static ImageLoaderModule_ProvideMediaThreadExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaThreadExecutor provideMediaThreadExecutor() {
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideMediaThreadExecutor());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ImageLoaderModule_ProvideMediaThreadExecutorFactory INSTANCE = new ImageLoaderModule_ProvideMediaThreadExecutorFactory();
  }
}
