/*
 * Supplies the RecommendationViewModel key string from KeyModule through one shared factory object
 * that holds no state.
 */
package mobile.android.tribun.features.recommendation.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module method returns a literal, so the null check here cannot fail.
    return Preconditions.checkNotNullFromProvides(RecommendationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is only loaded when create first runs, so the single factory object is built
   * at that point, and JVM class initialization ensures just one is made.
   */
  private static final class InstanceHolder {
    private static final RecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
