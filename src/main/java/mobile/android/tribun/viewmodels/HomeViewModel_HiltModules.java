/*
 * Hilt registration for HomeViewModel: its fully qualified class name keys a ViewModel map entry
 * bound in BindsModule and is added to a string set by KeyModule.
 */
package mobile.android.tribun.viewmodels;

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
    @StringKey("mobile.android.tribun.viewmodels.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key in BindsModule.
      return "mobile.android.tribun.viewmodels.HomeViewModel";
    }
  }
}
