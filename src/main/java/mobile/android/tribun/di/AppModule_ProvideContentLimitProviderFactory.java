/*
 * Supplies LimitContent from AppModule.provideContentLimitProvider, which needs no dependencies.
 * The factory is therefore stateless, and create() always returns the one instance held in
 * InstanceHolder.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent;

public final class AppModule_ProvideContentLimitProviderFactory implements Factory<LimitContent> {
  @Override
  public LimitContent get() {
    return provideContentLimitProvider();
  }

  public static AppModule_ProvideContentLimitProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LimitContent provideContentLimitProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentLimitProvider());
  }

  /**
   * Created by class initialization on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideContentLimitProviderFactory INSTANCE = new AppModule_ProvideContentLimitProviderFactory();
  }
}
