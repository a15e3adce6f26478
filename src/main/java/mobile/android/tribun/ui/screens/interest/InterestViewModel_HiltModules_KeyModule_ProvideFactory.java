/*
 * Supplies the InterestViewModel key string to Dagger from one shared factory; get() and the
 * static provide() both return KeyModule.provide()'s value after a non-null check.
 */
package mobile.android.tribun.ui.screens.interest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final InterestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
