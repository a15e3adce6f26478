/*
 * Exposes SubscriptionLandingViewModel's KeyModule.provide() as a Factory<String>. The result
 * passes through Preconditions.checkNotNullFromProvides, so a null key fails at once. create()
 * returns a single stateless instance from InstanceHolder, which the JVM initializes on first use.
 */
package mobile.android.tribun.ui.screens.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionLandingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
