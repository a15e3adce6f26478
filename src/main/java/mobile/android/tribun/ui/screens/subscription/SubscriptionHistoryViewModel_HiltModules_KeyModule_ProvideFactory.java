/*
 * Wraps KeyModule.provide() for SubscriptionHistoryViewModel as a Factory<String>. Both get() and
 * the static provide() return the class-name key after Preconditions rejects a null result.
 * create() hands out one shared instance held in InstanceHolder, since the factory keeps no state.
 */
package mobile.android.tribun.ui.screens.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
