/*
 * Wraps VodContentViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. create
 * hands back one shared instance, and provide rejects a null module result through Preconditions.
 */
package nbs.nucleo.android_tribun_player.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VodContentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates that instance lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final VodContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
