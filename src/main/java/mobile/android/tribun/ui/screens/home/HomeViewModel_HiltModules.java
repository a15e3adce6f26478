/*
 * Registers HomeViewModel with Hilt's ViewModel multibindings. BindsModule maps the class-name
 * string to the view model, and KeyModule adds that same string to a set of keys.
 */
package mobile.android.tribun.ui.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match BindsModule's @StringKey exactly, or the set entry and the map
      // entry stop referring to the same view model.
      return "mobile.android.tribun.ui.screens.home.HomeViewModel";
    }
  }
}
