/*
 * Exposes KeyModule's class-name string as a Factory. create hands back one shared, stateless
 * instance held in InstanceHolder, which the JVM initializes on first access; get() and provide()
 * both return the key and throw if KeyModule gives null.
 */
package mobile.android.tribun.features.loyalty.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoyaltyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
