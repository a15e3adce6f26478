/*
 * Registers LaunchViewModel with Hilt. BindsModule binds the instance into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a multibound string set.
 */
package mobile.android.tribun.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.viewmodels.LaunchViewModel")
    public abstract ViewModel binds(LaunchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the map key in BindsModule.
      return "mobile.android.tribun.viewmodels.LaunchViewModel";
    }
  }
}
