/*
 * Wraps the RecommendationFigureViewModel key string in a Factory<String> with no state, and
 * shares one instance created lazily by InstanceHolder.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same object, which the JVM creates the first time InstanceHolder is
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(RecommendationFigureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
