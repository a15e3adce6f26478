/*
 * Presents KeyModule.provide as a Dagger Factory of the key string. Both get and the static
 * provide return it and throw if it is null.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LaunchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on first use of create, under class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
