/*
 * Adds NewsViewModel to Hilt's ViewModel multibindings. The view model is bound into a map under
 * its fully qualified class name, and that name is also contributed to a string set.
 */
package mobile.android.tribun.ui.screens.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to BindsModule's @StringKey so the key set and the map agree.
      return "mobile.android.tribun.ui.screens.news.NewsViewModel";
    }
  }
}
