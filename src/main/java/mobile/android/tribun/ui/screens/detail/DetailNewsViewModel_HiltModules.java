/*
 * Enters DetailNewsViewModel into Hilt's ViewModel lookup. BindsModule adds it to a map of
 * ViewModel bindings keyed by its class name, and KeyModule adds that same name to a key set.
 */
package mobile.android.tribun.ui.screens.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailNewsViewModel_HiltModules {
  private DetailNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.detail.DetailNewsViewModel")
    public abstract ViewModel binds(DetailNewsViewModel vm);
  }

  /**
   * KeyModule is a concrete class with a static provides method, so Dagger can call provide
   * without creating an instance.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.detail.DetailNewsViewModel";
    }
  }
}
