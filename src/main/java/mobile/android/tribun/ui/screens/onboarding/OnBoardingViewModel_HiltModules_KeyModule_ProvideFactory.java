/*
 * Returns the String that OnBoardingViewModel_HiltModules.KeyModule.provide() gives, either
 * through get() or the static provide(), and throws a NullPointerException instead of passing on a
 * null.
 */
package mobile.android.tribun.ui.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized when create() first runs, so the single shared factory exists only once it is
   * asked for.
   */
  private static final class InstanceHolder {
    private static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
