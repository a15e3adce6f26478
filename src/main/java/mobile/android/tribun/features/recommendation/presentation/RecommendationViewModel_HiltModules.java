/*
 * Registers RecommendationViewModel with Hilt's ViewModel lookup in two parts: BindsModule adds
 * the ViewModel to a map under its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings. The two string literals are kept separately and must match exactly, so
 * moving or renaming the class means updating both.
 */
package mobile.android.tribun.features.recommendation.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendationViewModel_HiltModules {
  private RecommendationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel")
    public abstract ViewModel binds(RecommendationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel";
    }
  }
}
