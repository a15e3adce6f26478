/*
 * Registers RecommendationFigureViewModel in two Dagger multibindings. BindsModule adds it to a
 * map of ViewModel keyed by its fully qualified name, and KeyModule adds that name to a string
 * set.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendationFigureViewModel_HiltModules {
  private RecommendationFigureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must match exactly, since a mismatch would leave the map
     * entry and the set entry naming different classes.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel")
    public abstract ViewModel binds(RecommendationFigureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a set. Other modules may add their own names, so each view model
     * contributes one entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel";
    }
  }
}
