/*
 * Hands Dagger the DetailNewsViewModel key string for the key set, through a single shared factory
 * instance.
 */
package mobile.android.tribun.ui.screens.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * get and the static provide return the same value; provide lets callers skip the factory
   * object.
   */
  @Override
  public String get() {
    return provide();
  }

  public static DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null key with a NullPointerException rather than letting it reach the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailNewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
