/*
 * Declares two Dagger modules for SplashViewModel. KeyModule contributes the class's fully
 * qualified name into a set of strings, and BindsModule contributes the view model itself into a
 * map keyed by that same name.
 */
package mobile.android.tribun.ui.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules.
   */
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.splash.SplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel viewModel);
  }
}
