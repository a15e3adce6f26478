/*
 * Turns KeyModule.provide into a Dagger Factory of the key string. Both get and the static provide
 * return it and fail fast on a null result.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserMeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first runs, with thread safety from
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final UserMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
