/*
 * Feeds the DetailVideoViewModel key string into Dagger's key set through one shared, stateless
 * factory.
 */
package mobile.android.tribun.ui.screens.detail_video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same instance held by the holder class, created on first use.
   */
  public static DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from KeyModule.provide raises a NullPointerException here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
