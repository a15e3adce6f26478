/*
 * Dagger factory for the key string from ServiceViewModel_HiltModules.KeyModule. It returns the
 * string after a null check that throws NullPointerException if the module method gives null.
 */
package mobile.android.tribun.features.services.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creation of the single factory waits until create() first reads INSTANCE, and every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final ServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
