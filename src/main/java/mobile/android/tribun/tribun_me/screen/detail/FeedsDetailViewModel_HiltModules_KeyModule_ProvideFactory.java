/*
 * Supplies the FeedsDetailViewModel key string from KeyModule.provide through a stateless factory
 * whose single shared instance is created lazily in InstanceHolder.
 */
package mobile.android.tribun.tribun_me.screen.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide throws here rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(FeedsDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
